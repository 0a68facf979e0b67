/*
 * Models one tree node read from JSON by Gson. Top-level keys map to fields by their exact Java
 * names. The nested bean object is decoded into BeanBean, whose fields use upper-case
 * @SerializedName keys. The children array is decoded as a list of WordbookModel items, not
 * further TestModel nodes. Every member is a plain field with a getter and setter, and nothing is
 * computed or validated, so flags, paths and order values are whatever the JSON held.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unannotated fields are matched by Gson on their Java names, so renaming any field here also
 * changes the JSON key it reads and writes.
 */
public class TestModel {
    private String parent;
    private String code;
    /**
     * Primitive boolean flags (this one, expanded, cancelDefaultSelectAll, leaf and async) stay
     * false when the key is missing or null, so an absent key reads the same as an explicit false.
     */
    private boolean expandable;
    /**
     * Typed as Object, like parentPath, nodeInfoType and iconCls, so Gson picks the runtime type
     * from the JSON. An object becomes a map, an array a list, a number a Double, text a String,
     * and null stays null; callers must check and cast accordingly.
     */
    private Object enField;
    private Object parentPath;
    private String icon;
    private String description;
    private String title;
    private String layer;
    private Object nodeInfoType;
    private boolean expanded;
    private String importType;
    private String fieldCodes;
    private String hrefTarget;
    /**
     * Unlike the boolean flags, this is a String. A JSON true or false arrives as the text "true"
     * or "false", and a missing key gives null, so it must be compared as text.
     */
    private String disabled;
    private String href;
    private String id;
    private String text;
    private boolean cancelDefaultSelectAll;
    private Object iconCls;
    private String parentText;
    private BeanBean bean;
    private String key;
    private String nodePath;
    private boolean leaf;
    private String nodeType;
    private boolean async;
    /**
     * Held as text, like orderIndex, so a numeric JSON value is stored as its string form. Sorting
     * on it orders by characters, so "10" comes before "9".
     */
    private String treeOrderIndex;
    private String orderIndex;
    private String nodeInfo;
    /**
     * Decoded element by element as WordbookModel, so nesting below this node follows that type's
     * fields, not TestModel's. A missing key leaves null rather than an empty list.
     */
    private List<WordbookModel> children;

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public Object getEnField() {
        return enField;
    }

    public void setEnField(Object enField) {
        this.enField = enField;
    }

    public Object getParentPath() {
        return parentPath;
    }

    public void setParentPath(Object parentPath) {
        this.parentPath = parentPath;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public Object getNodeInfoType() {
        return nodeInfoType;
    }

    public void setNodeInfoType(Object nodeInfoType) {
        this.nodeInfoType = nodeInfoType;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getImportType() {
        return importType;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this node.
     * It may be null.
     */
    public List<WordbookModel> getChildren() {
        return children;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here too.
     */
    public void setChildren(List<WordbookModel> children) {
        this.children = children;
    }

    public String getFieldCodes() {
        return fieldCodes;
    }

    public void setFieldCodes(String fieldCodes) {
        this.fieldCodes = fieldCodes;
    }

    public String getHrefTarget() {
        return hrefTarget;
    }

    public void setHrefTarget(String hrefTarget) {
        this.hrefTarget = hrefTarget;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCancelDefaultSelectAll() {
        return cancelDefaultSelectAll;
    }

    public void setCancelDefaultSelectAll(boolean cancelDefaultSelectAll) {
        this.cancelDefaultSelectAll = cancelDefaultSelectAll;
    }

    public Object getIconCls() {
        return iconCls;
    }

    public void setIconCls(Object iconCls) {
        this.iconCls = iconCls;
    }

    public String getParentText() {
        return parentText;
    }

    public void setParentText(String parentText) {
        this.parentText = parentText;
    }

    /**
     * Null when the JSON had no bean key, so check it before reading any BeanBean field.
     */
    public BeanBean getBean() {
        return bean;
    }

    public void setBean(BeanBean bean) {
        this.bean = bean;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNodePath() {
        return nodePath;
    }

    public void setNodePath(String nodePath) {
        this.nodePath = nodePath;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public String getTreeOrderIndex() {
        return treeOrderIndex;
    }

    public void setTreeOrderIndex(String treeOrderIndex) {
        this.treeOrderIndex = treeOrderIndex;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getNodeInfo() {
        return nodeInfo;
    }

    public void setNodeInfo(String nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public static class BeanBean {
        @SerializedName("JE_CORE_DICTIONARYITEM_ID")
        private String jE_CORE_DICTIONARYITEM_ID;
        @SerializedName("SY_AUDFLAG")
        private String sY_AUDFLAG;
        @SerializedName("SY_PIID")
        private String sY_PIID;
        @SerializedName("DICTIONARYITEM_DICTIONARY_ID")
        private String dICTIONARYITEM_DICTIONARY_ID;
        @SerializedName("SY_PDID")
        private String sY_PDID;
        @SerializedName("SY_NODETYPE")
        private String sY_NODETYPE;
        @SerializedName("SY_CREATEUSERNAME")
        private String sY_CREATEUSERNAME;
        /**
         * An int here, while the outer class keeps layer as a String. A missing or null key leaves
         * 0, and a non-numeric value makes parsing throw.
         */
        @SerializedName("SY_LAYER")
        private int sY_LAYER;
        @SerializedName("SY_CREATEORG")
        private String sY_CREATEORG;
        @SerializedName("SY_CREATEUSER")
        private String sY_CREATEUSER;
        @SerializedName("SY_CREATEORGNAME")
        private String sY_CREATEORGNAME;
        @SerializedName("SY_CREATETIME")
        private String sY_CREATETIME;
        /**
         * Numeric, so ordering on it goes by value (9 before 10), unlike the outer orderIndex and
         * treeOrderIndex, which are text.
         */
        @SerializedName("SY_ORDERINDEX")
        private int sY_ORDERINDEX;
        /**
         * Text, not a number, so it keeps any leading zeros or separators exactly as sent.
         */
        @SerializedName("SY_TREEORDERINDEX")
        private String sY_TREEORDERINDEX;
        /**
         * Stored unparsed. No code here splits the string or checks it against nodePath or
         * parentPath.
         */
        @SerializedName("SY_PATH")
        private String sY_PATH;

        public String getJE_CORE_DICTIONARYITEM_ID() {
            return jE_CORE_DICTIONARYITEM_ID;
        }

        public void setJE_CORE_DICTIONARYITEM_ID(String jE_CORE_DICTIONARYITEM_ID) {
            this.jE_CORE_DICTIONARYITEM_ID = jE_CORE_DICTIONARYITEM_ID;
        }

        public String getSY_AUDFLAG() {
            return sY_AUDFLAG;
        }

        public void setSY_AUDFLAG(String sY_AUDFLAG) {
            this.sY_AUDFLAG = sY_AUDFLAG;
        }

        public String getSY_PIID() {
            return sY_PIID;
        }

        public void setSY_PIID(String sY_PIID) {
            this.sY_PIID = sY_PIID;
        }

        public String getDICTIONARYITEM_DICTIONARY_ID() {
            return dICTIONARYITEM_DICTIONARY_ID;
        }

        public void setDICTIONARYITEM_DICTIONARY_ID(String dICTIONARYITEM_DICTIONARY_ID) {
            this.dICTIONARYITEM_DICTIONARY_ID = dICTIONARYITEM_DICTIONARY_ID;
        }

        public String getSY_PDID() {
            return sY_PDID;
        }

        public void setSY_PDID(String sY_PDID) {
            this.sY_PDID = sY_PDID;
        }

        public String getSY_NODETYPE() {
            return sY_NODETYPE;
        }

        public void setSY_NODETYPE(String sY_NODETYPE) {
            this.sY_NODETYPE = sY_NODETYPE;
        }

        public String getSY_CREATEUSERNAME() {
            return sY_CREATEUSERNAME;
        }

        public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
            this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
        }

        public int getSY_LAYER() {
            return sY_LAYER;
        }

        public void setSY_LAYER(int sY_LAYER) {
            this.sY_LAYER = sY_LAYER;
        }

        public String getSY_CREATEORG() {
            return sY_CREATEORG;
        }

        public void setSY_CREATEORG(String sY_CREATEORG) {
            this.sY_CREATEORG = sY_CREATEORG;
        }

        public String getSY_CREATEUSER() {
            return sY_CREATEUSER;
        }

        public void setSY_CREATEUSER(String sY_CREATEUSER) {
            this.sY_CREATEUSER = sY_CREATEUSER;
        }

        public String getSY_CREATEORGNAME() {
            return sY_CREATEORGNAME;
        }

        public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
            this.sY_CREATEORGNAME = sY_CREATEORGNAME;
        }

        public String getSY_CREATETIME() {
            return sY_CREATETIME;
        }

        public void setSY_CREATETIME(String sY_CREATETIME) {
            this.sY_CREATETIME = sY_CREATETIME;
        }

        public int getSY_ORDERINDEX() {
            return sY_ORDERINDEX;
        }

        public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
            this.sY_ORDERINDEX = sY_ORDERINDEX;
        }

        public String getSY_TREEORDERINDEX() {
            return sY_TREEORDERINDEX;
        }

        public void setSY_TREEORDERINDEX(String sY_TREEORDERINDEX) {
            this.sY_TREEORDERINDEX = sY_TREEORDERINDEX;
        }

        public String getSY_PATH() {
            return sY_PATH;
        }

        /**
         * Like every setter here, it stores the given string without validation; null clears the
         * value, and Gson then omits the key when writing.
         */
        public void setSY_PATH(String sY_PATH) {
            this.sY_PATH = sY_PATH;
        }
    }
}

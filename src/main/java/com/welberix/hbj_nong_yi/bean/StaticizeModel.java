/*
 * Describes one node of a tree in which each node owns a list of child nodes of the same type, so
 * a whole tree is reached from its root by walking getChildren recursively. Every member is a
 * plain field with an unchecked getter and setter. No method keeps related fields consistent, so
 * leaf, expandable, parent, parentPath and nodePath can disagree with the actual children list.
 * Unlike the other beans in this package, the fields carry no serialization annotations, so a
 * reflection-based mapper pairs them with keys spelled exactly as the Java names.
 */
package com.welberix.hbj_nong_yi.bean;

import java.util.List;

/**
 * @Describe 静态化模型
 */

public class StaticizeModel {

    private String parent;
    private String code;
    /**
     * Primitive booleans default to false, so a node built without these values reads as not
     * expandable, not expanded, not a leaf and not async.
     */
    private boolean expandable;
    /**
     * Declared as Object, so the runtime type depends on whatever produced the value, and callers
     * must check it with instanceof before casting.
     */
    private Object enField;
    private String parentPath;
    private Object icon;
    private String description;
    private String title;
    private String layer;
    private String nodeInfoType;
    private boolean expanded;
    private String importType;
    private String fieldCodes;
    private String hrefTarget;
    /**
     * Held as a String rather than a boolean, so callers must decide for themselves how to
     * interpret its text.
     */
    private String disabled;
    private String href;
    private String id;
    private String text;
    private boolean cancelDefaultSelectAll;
    private Object iconCls;
    private String parentText;
    private String key;
    private String nodePath;
    private boolean leaf;
    private String nodeType;
    private boolean async;
    /**
     * Both order indexes are Strings, so compareTo orders them as text: "10" sorts before "9"
     * because '1' is less than '9'. Parse them as numbers first if numeric order matters.
     */
    private String treeOrderIndex;
    private String orderIndex;
    private Object nodeInfo;
    /**
     * Null until set, and nothing ties it to leaf, so traversal must check for null before
     * iterating, whatever leaf says.
     */
    private List<StaticizeModel> children;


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

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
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

    public String getNodeInfoType() {
        return nodeInfoType;
    }

    public void setNodeInfoType(String nodeInfoType) {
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
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this node's children directly.
     */
    public List<StaticizeModel> getChildren() {
        return children;
    }

    public void setChildren(List<StaticizeModel> children) {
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

    /**
     * Reports only the stored flag and does not inspect children, so a node can be marked leaf
     * while still holding children.
     */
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

    public Object getNodeInfo() {
        return nodeInfo;
    }

    public void setNodeInfo(Object nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}

package com.welberix.hbj_nong_yi.bean;

/**
 * One region (province, city or county) of the JE_COMM_SSQX tree returned by loadLinkTree: a tree
 * item like the dictionary's (code, text).
 */
public class CountryModel extends WordbookModel {
}

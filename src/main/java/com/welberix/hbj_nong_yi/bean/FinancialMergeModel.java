/*
 * Plain holder for one merged payment row. Every value except type is kept as a string exactly as
 * given, so amount and payTime are neither parsed nor checked here.
 */
package com.welberix.hbj_nong_yi.bean;

/**
 * 财务报表的一行明细：把六类付款记录（套餐订购、土地流转、田间收购、仓库收购、种植过程、费用报销）
 * 合并成同一种行。type 是类别序号 1-6，id 是原记录主键。
 */
public class FinancialMergeModel {
    /**
     * Only type tells which of the six source tables id belongs to, so the two together identify
     * the original record.
     */
    private int type;
    private String id;
    private String typeName;
    private String number;
    private String payTime;
    /**
     * Kept as text, so any sum or sort by amount needs the caller to parse it first.
     */
    private String amount;
    private String payPz;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayPz() {
        return payPz;
    }

    public void setPayPz(String payPz) {
        this.payPz = payPz;
    }
}

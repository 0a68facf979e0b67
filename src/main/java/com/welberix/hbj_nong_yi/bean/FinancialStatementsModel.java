/*
 * Groups seven figures, one total and six named categories, as strings with plain getters and
 * setters and no behaviour beyond storing values.
 */
package com.welberix.hbj_nong_yi.bean;

/**
 * Nothing ties totalExpenditure to the other six fields. Setting a category never recomputes the
 * total, so a caller that changes one must update the total itself if the two should agree.
 */
public class FinancialStatementsModel {

    /**
     * All values are strings that start as null, and no formatting or parsing happens here.
     * Arithmetic on them needs the caller to parse each one and handle null.
     */
    private String totalExpenditure;//总支出
    private String landCirculation;//土地流转
    private String doubleMinusPackage;//双减一包
    private String plantingProcess;//种植过程
    private String fieldPurchase;//田间采购
    private String warehouseAcquisition;//仓库收购
    private String expenseReimbursement;//费用报销

    public String getTotalExpenditure() {
        return totalExpenditure;
    }

    public void setTotalExpenditure(String totalExpenditure) {
        this.totalExpenditure = totalExpenditure;
    }

    public String getLandCirculation() {
        return landCirculation;
    }

    public void setLandCirculation(String landCirculation) {
        this.landCirculation = landCirculation;
    }

    public String getDoubleMinusPackage() {
        return doubleMinusPackage;
    }

    public void setDoubleMinusPackage(String doubleMinusPackage) {
        this.doubleMinusPackage = doubleMinusPackage;
    }

    public String getPlantingProcess() {
        return plantingProcess;
    }

    public void setPlantingProcess(String plantingProcess) {
        this.plantingProcess = plantingProcess;
    }

    public String getFieldPurchase() {
        return fieldPurchase;
    }

    public void setFieldPurchase(String fieldPurchase) {
        this.fieldPurchase = fieldPurchase;
    }

    public String getWarehouseAcquisition() {
        return warehouseAcquisition;
    }

    public void setWarehouseAcquisition(String warehouseAcquisition) {
        this.warehouseAcquisition = warehouseAcquisition;
    }

    public String getExpenseReimbursement() {
        return expenseReimbursement;
    }

    public void setExpenseReimbursement(String expenseReimbursement) {
        this.expenseReimbursement = expenseReimbursement;
    }
}

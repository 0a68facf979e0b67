/*
 * Carries six land statistics as text, each with a getter and setter and no other behaviour.
 */
package com.welberix.hbj_nong_yi.bean;

/**
 * Unlike LandSignContractModel it does not implement Serializable, so it cannot go through Java
 * serialization as is.
 */
public class LandStatisticsModel {

    /**
     * totalLand : 总面积
     * intensiveTotalLand : 连片总面积
     * totalContractAmount : 总金额
     * transferLand : 转让面积
     * escrowLand : 托管面积
     * smallTrusteeLand : 小托管面积
     */

    private String totalLand;
    private String intensiveTotalLand;
    private String totalContractAmount;
    private String transferLand;
    private String escrowLand;
    private String smallTrusteeLand;

    /**
     * Each getter and setter passes the String through unchanged: nothing here parses, sums or
     * checks the values, and a value never set is returned as null.
     */
    public String getTotalLand() {
        return totalLand;
    }

    public void setTotalLand(String totalLand) {
        this.totalLand = totalLand;
    }

    public String getIntensiveTotalLand() {
        return intensiveTotalLand;
    }

    public void setIntensiveTotalLand(String intensiveTotalLand) {
        this.intensiveTotalLand = intensiveTotalLand;
    }

    public String getTotalContractAmount() {
        return totalContractAmount;
    }

    public void setTotalContractAmount(String totalContractAmount) {
        this.totalContractAmount = totalContractAmount;
    }

    public String getTransferLand() {
        return transferLand;
    }

    public void setTransferLand(String transferLand) {
        this.transferLand = transferLand;
    }

    public String getEscrowLand() {
        return escrowLand;
    }

    public void setEscrowLand(String escrowLand) {
        this.escrowLand = escrowLand;
    }

    public String getSmallTrusteeLand() {
        return smallTrusteeLand;
    }

    public void setSmallTrusteeLand(String smallTrusteeLand) {
        this.smallTrusteeLand = smallTrusteeLand;
    }
}

/*
 * Holds one int certification flag; the sample shows 0.
 */
package com.albelor.bean;

/**
 * 技能签名
 */
public class SkillSignInfo {

    /**
     * in_certified : 0
     */

    private int in_certified;

    public int getIn_certified() {
        return in_certified;
    }

    public void setIn_certified(int in_certified) {
        this.in_certified = in_certified;
    }
}

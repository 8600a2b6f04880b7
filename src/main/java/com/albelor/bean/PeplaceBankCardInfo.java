/*
 * Describes a bank card record used when changing the bound card. It has the same keys as
 * MyWalletInfo.BankCardBean, but mid_id and bank_id_id are Strings here and ints there. It is
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape, and
 * adding, removing or retyping fields makes earlier serialized instances unreadable.
 */
package com.albelor.bean;

import java.io.Serializable;

/**
 * 更换银行卡
 */
public class PeplaceBankCardInfo implements Serializable {

    private String name;
    private String city;
    private String bank;
    private String bank_of_deposit;
    private String bank_card_num;
    /**
     * A String here, while BankCardBean holds mid_id as an int. Convert explicitly when moving
     * values between the two.
     */
    private String mid_id;
    private String m_phone;
    /**
     * A String here, but an int in BankCardBean.
     */
    private String bank_id_id;
    private String created_at;
    /**
     * Object-typed. Serialization fails if the value held is not itself Serializable.
     */
    private Object created_by_id;
    /**
     * Ints default to 0 when their keys are absent, so 0 cannot be told apart from a missing
     * value.
     */
    private int sort_order;
    private int id;
    /**
     * Stored separately from bank_card_num and never derived from it here.
     */
    private String tail_num;
    private String bank_icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_of_deposit() {
        return bank_of_deposit;
    }

    public void setBank_of_deposit(String bank_of_deposit) {
        this.bank_of_deposit = bank_of_deposit;
    }

    public String getBank_card_num() {
        return bank_card_num;
    }

    public void setBank_card_num(String bank_card_num) {
        this.bank_card_num = bank_card_num;
    }

    public String getMid_id() {
        return mid_id;
    }

    public void setMid_id(String mid_id) {
        this.mid_id = mid_id;
    }

    public String getM_phone() {
        return m_phone;
    }

    public void setM_phone(String m_phone) {
        this.m_phone = m_phone;
    }

    public String getBank_id_id() {
        return bank_id_id;
    }

    public void setBank_id_id(String bank_id_id) {
        this.bank_id_id = bank_id_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Object getCreated_by_id() {
        return created_by_id;
    }

    public void setCreated_by_id(Object created_by_id) {
        this.created_by_id = created_by_id;
    }

    public int getSort_order() {
        return sort_order;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTail_num() {
        return tail_num;
    }

    public void setTail_num(String tail_num) {
        this.tail_num = tail_num;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }
}

/*
 * Holds a user's wallet: the balance, the bound bank card, a list of transaction details and a
 * list of selectable banks. The outer class and its three nested beans are Serializable so the
 * whole graph can be written as one object. Field names follow the server's snake_case keys. The
 * nested types describe different records, even though several share the id, created_at and
 * updated_* bookkeeping fields.
 */
package com.albelor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletInfo implements Serializable {

    /**
     * Starts at zero, so a reply without an account key reads as a zero balance rather than
     * failing.
     */
    private double account = 0.00;
    /**
     * Null when no card is bound or the key is absent. Callers must check it before reading card
     * fields.
     */
    private BankCardBean bank_card;
    /**
     * Either list may be null when its key is missing, so check before iterating.
     */
    private List<WalletDetailBean> wallet_detail;

    //银行列表
    private List<BankBean> bank;

    /**
     * A double, so sums of amounts can pick up binary rounding error. Round before display or
     * comparison.
     */
    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public BankCardBean getBank_card() {
        return bank_card;
    }

    public void setBank_card(BankCardBean bank_card) {
        this.bank_card = bank_card;
    }

    public List<WalletDetailBean> getWallet_detail() {
        return wallet_detail;
    }

    public void setWallet_detail(List<WalletDetailBean> wallet_detail) {
        this.wallet_detail = wallet_detail;
    }

    public List<BankBean> getBank() {
        return bank;
    }

    public void setBank(List<BankBean> bank) {
        this.bank = bank;
    }

    /**
     * One entry of the selectable bank list. It carries a display name, an icon id and path, an
     * enabled flag and a sort value.
     */
    public static class BankBean implements Serializable {
        /**
         * id : 15
         * created_at : 2019-05-30T11:02:48.937975+08:00
         * created_by_id : null
         * updated_at : null
         * updated_by_id : null
         * bank_name : 江苏太仓农商银行
         * icon_id : 16
         * enabled : 1
         * sort : 2
         */

        private int id;
        /**
         * Not in the sample, so it keeps the int default of 0 when the reply omits it.
         */
        private int sort_order;
        private String created_at;
        /**
         * The sample shows null for this key but the field is an int. A null value cannot be held
         * here, so the field reads as 0.
         */
        private int created_by_id;
        private Object updated_at;
        private Object updated_by_id;
        private String bank_name;
        private int icon_id;
        /**
         * An int flag; the sample shows 1 for an enabled bank.
         */
        private int enabled;
        /**
         * Unlike ClassesInfo, sort is an int here; the sample shows 2.
         */
        private int sort;
        /**
         * Not in the sample. It may be null and sits alongside icon_id.
         */
        private String icon_path;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort_order() {
            return sort_order;
        }

        public void setSort_order(int sort_order) {
            this.sort_order = sort_order;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getCreated_by_id() {
            return created_by_id;
        }

        public void setCreated_by_id(int created_by_id) {
            this.created_by_id = created_by_id;
        }

        public Object getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(Object updated_at) {
            this.updated_at = updated_at;
        }

        public Object getUpdated_by_id() {
            return updated_by_id;
        }

        public void setUpdated_by_id(Object updated_by_id) {
            this.updated_by_id = updated_by_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public int getIcon_id() {
            return icon_id;
        }

        public void setIcon_id(int icon_id) {
            this.icon_id = icon_id;
        }

        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getIcon_path() {
            return icon_path;
        }

        public void setIcon_path(String icon_path) {
            this.icon_path = icon_path;
        }


    }

    /**
     * The bank card bound to the wallet: holder name, city, bank, branch, full card number, phone,
     * tail number and icon.
     */
    public static class BankCardBean implements Serializable {

        private int id;
        private int sort_order;
        private String created_at;
        /**
         * Object-typed here, while BankBean declares created_by_id as int. Do not assume the two
         * share a type.
         */
        private Object created_by_id;
        private Object updated_at;
        private Object updated_by_id;
        private String name;
        private String city;
        private String bank;
        private String bank_of_deposit;
        /**
         * Holds the full card number as text. tail_num is a separate field and is not derived from
         * it here.
         */
        private String bank_card_num;
        /**
         * An int here, while PeplaceBankCardInfo holds mid_id as a String. The same key is typed
         * differently in the two beans.
         */
        private int mid_id;
        private String m_phone;
        /**
         * An int here, but a String in PeplaceBankCardInfo.
         */
        private int bank_id_id;
        private String tail_num;
        private String bank_icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort_order() {
            return sort_order;
        }

        public void setSort_order(int sort_order) {
            this.sort_order = sort_order;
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

        public Object getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(Object updated_at) {
            this.updated_at = updated_at;
        }

        public Object getUpdated_by_id() {
            return updated_by_id;
        }

        public void setUpdated_by_id(Object updated_by_id) {
            this.updated_by_id = updated_by_id;
        }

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

        public int getMid_id() {
            return mid_id;
        }

        public void setMid_id(int mid_id) {
            this.mid_id = mid_id;
        }

        public String getM_phone() {
            return m_phone;
        }

        public void setM_phone(String m_phone) {
            this.m_phone = m_phone;
        }

        public int getBank_id_id() {
            return bank_id_id;
        }

        public void setBank_id_id(int bank_id_id) {
            this.bank_id_id = bank_id_id;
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

    /**
     * One wallet transaction line: order number, amount, type, free-text content and a relation
     * string.
     */
    public static class WalletDetailBean implements Serializable {
        /**
         * id : 5
         * sort_order : 0
         * created_at : 2019-04-10T22:40:10.132405+08:00
         * created_by_id : null
         * updated_at : null
         * updated_by_id : null
         * transaction_order : 20190410_224009
         * detail_amount : 23232
         * relation : 10_11
         * detail_type : 存入
         * mid_id : 10
         * detail_type_text : 存入
         */

        private int id;
        /**
         * Object here, while the other beans type sort_order as int. The sample shows 0.
         */
        private Object sort_order;
        private String created_at;
        private Object created_by_id;
        private Object updated_at;
        private Object updated_by_id;
        /**
         * Kept as text, for example 20190410_224009. Nothing here parses it.
         */
        private String transaction_order;
        /**
         * The sample shows 23232. Any unit or scaling is not applied here.
         */
        private double detail_amount;
        /**
         * Not in the sample, so it may be null.
         */
        private String detail_content;
        /**
         * A plain string such as 10_11. Nothing here splits it.
         */
        private String relation;
        private String detail_type;
        private int mid_id;
        /**
         * The sample gives the same value as detail_type (存入). They are separate fields and
         * nothing here keeps them in sync.
         */
        private String detail_type_text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getSort_order() {
            return sort_order;
        }

        public void setSort_order(Object sort_order) {
            this.sort_order = sort_order;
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

        public Object getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(Object updated_at) {
            this.updated_at = updated_at;
        }

        public Object getUpdated_by_id() {
            return updated_by_id;
        }

        public void setUpdated_by_id(Object updated_by_id) {
            this.updated_by_id = updated_by_id;
        }

        public String getTransaction_order() {
            return transaction_order;
        }

        public void setTransaction_order(String transaction_order) {
            this.transaction_order = transaction_order;
        }

        public double getDetail_amount() {
            return detail_amount;
        }

        public void setDetail_amount(double detail_amount) {
            this.detail_amount = detail_amount;
        }

        public String getDetail_content() {
            return detail_content;
        }

        public void setDetail_content(String detail_content) {
            this.detail_content = detail_content;
        }

        public String getDetail_type() {
            return detail_type;
        }

        public void setDetail_type(String detail_type) {
            this.detail_type = detail_type;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public int getMid_id() {
            return mid_id;
        }

        public void setMid_id(int mid_id) {
            this.mid_id = mid_id;
        }

        public String getDetail_type_text() {
            return detail_type_text;
        }

        public void setDetail_type_text(String detail_type_text) {
            this.detail_type_text = detail_type_text;
        }
    }
}

/*
 * Carries the emergency contact and its relation as two strings, read through getters only;
 * nothing in it sets them.
 */
package com.albelor.bean;

/**
 * 紧急联系人 as emergency-add saved it.
 */
public class AddContactInfo {
    private String emergency_contact;
    private String emergency_contact_relation;

    public String getEmergency_contact() {
        return emergency_contact;
    }

    public String getEmergency_contact_relation() {
        return emergency_contact_relation;
    }
}

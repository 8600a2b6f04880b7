package com.tencent.imsdk;

/**
 * Part of the in-memory replacement of Tencent IM v3: a user's IM profile. No nickname or face
 * is set through IM here, so both are empty.
 */
public class TIMUserProfile {
    private final String identifier;

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return "";
    }

    public String getFaceUrl() {
        return "";
    }
}

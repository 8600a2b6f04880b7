package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the in-memory replacement of Tencent IM v3: users' profiles.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> profiles = new ArrayList<>();
        for (String identifier : identifiers) {
            // Only the identifier here, unlike Tencent IM's fetched profiles.
            profiles.add(new TIMUserProfile(identifier));
        }
        callBack.onSuccess(profiles);
    }
}

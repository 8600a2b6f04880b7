package com.baidu.location;

/**
 * Part of the Baidu location stand-in (a device service): told of each fix.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

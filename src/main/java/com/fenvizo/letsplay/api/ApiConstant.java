package com.fenvizo.letsplay.api;

public class ApiConstant {

    /**
     * The static block sets this once, and ApiCall appends it to the authorization value in every
     * header.
     */
    public static String socketProtocolValue;
    public static int MAX_PLAY = 1;
    public static int MSISDN_LENGTH = 11;

    static {
        // This must come first, because each native getter below throws UnsatisfiedLinkError if
        // the library isn't loaded.
        System.loadLibrary("nativeString");
        // only the socket protocol value is kept; the other values are read but unused
        getWProtocol();
        getDomain();
        getSocketProtocol();
        socketProtocolValue = getSocketProtocolValue();
        getSocketConnectHeader();
    }

    public static native String getWProtocol();
    public static native String getDomain();
    public static native String getSocketProtocol();
    public static native String getSocketProtocolValue();
    public static native String getSocketConnectHeader();
}

package com.bramelio.unionpay.plugin.conf.code;

/**
 * Pay-channel types, each with the code that EnvScanner.isLegalPayChannelType accepts.
 */
public enum TRANS_TYPE {
    ALIPAY("ALIPAY"),
    WECHAT_PLUGIN_PAY("WECHAT_PLUGIN_PAY");

    private final String code;

    TRANS_TYPE(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

/*
 * Serializable result of a register or unregister command. ZPNsMessageReceiver reads it from an
 * intent and hands it to onRegistered. Both the class and its Builder start errorCode at SUCCESS
 * and msg at "", so a message built with no error settings reports success. Setters stay public
 * because the receiver overwrites commandResult in place before delivery.
 */
package im.zego.zpns.entity;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;

import java.io.Serializable;

/**
 *
 * ZegoPushRegisterMessage is the result of a ZegoPush register or unregister command.
 */
public class ZPNsRegisterMessage implements Serializable {

    /**
     * Error code when registering
     */
    private ZPNsErrorCode errorCode = ZPNsErrorCode.SUCCESS;

    /**
     * Push register or un register status
     */
    private String msg = "";

    /**
     * Push id
     */
    private String pushID = "";

    /**
     * Push token of push vender
     */
    private String commandResult;

    /**
     * Push command type
     */
    private ZPNsConstants.PushCmdType pushCmdType;

    /**
     * Push source
     */
    private ZPNsConstants.PushSource pushSource;

    /**
     * Push extended params
     */
    private Object extra;

    /**
     * The builder's values replace the field defaults as they are. An explicit errorCode(null) or
     * msg(null) on the builder yields null, not SUCCESS or "". extra is set directly because the
     * class has no setter for it.
     */
    private ZPNsRegisterMessage(Builder builder) {
        setErrorCode(builder.errorCode);
        setMsg(builder.msg);
        setCommandResult(builder.commandResult);
        setPushCmdType(builder.pushCmdType);
        setPushSource(builder.pushSource);
        extra = builder.extra;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ZPNsErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ZPNsErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public String getCommandResult() {
        return commandResult;
    }

    /**
     * ZPNsMessageReceiver calls this to replace the stored value with the output of
     * PushIDGenerateTools.getPushID before onRegistered runs.
     */
    public void setCommandResult(String commandResult) {
        this.commandResult = commandResult;
    }


    public ZPNsConstants.PushSource getPushSource() {
        return pushSource;
    }

    public void setPushSource(ZPNsConstants.PushSource pushSource) {
        this.pushSource = pushSource;
    }

    public ZPNsConstants.PushCmdType getPushCmdType() {
        return pushCmdType;
    }

    public void setPushCmdType(ZPNsConstants.PushCmdType pushCmdType) {
        this.pushCmdType = pushCmdType;
    }

    public static class Builder {
        /**
         * These match the field defaults in the outer class, so the builder and the fields agree
         * when nothing is set.
         */
        private ZPNsErrorCode errorCode = ZPNsErrorCode.SUCCESS;
        private String msg = "";
        private String commandResult;
        private ZPNsConstants.PushSource pushSource;
        private ZPNsConstants.PushCmdType pushCmdType;
        private Object extra;

        public Builder errorCode(ZPNsErrorCode errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder commandResult(String commandResult) {
            this.commandResult = commandResult;
            return this;
        }

        public Builder pushSource(ZPNsConstants.PushSource pushSource) {
            this.pushSource = pushSource;
            return this;
        }

        public Builder pushCmdType(ZPNsConstants.PushCmdType pushCmdType) {
            this.pushCmdType = pushCmdType;
            return this;
        }

        public Builder extra(Object extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Each call makes a new message from the builder's current values. Objects such as extra
         * are shared by reference.
         */
        public ZPNsRegisterMessage build() {
            return new ZPNsRegisterMessage(this);
        }
    }
}

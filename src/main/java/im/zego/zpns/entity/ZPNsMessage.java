/*
 * Value object for one push notification, built through its nested Builder or read partly from a
 * Parcel. The Builder path copies all six fields. The Parcel path reads only title and content, so
 * pushType, pushSource and extra stay null and notifyId stays 0. The class is Serializable, which
 * lets ZPNsMessageReceiver take it from an intent extra. Every field has a public setter, so a
 * message stays mutable after it is built.
 */
package im.zego.zpns.entity;

import android.os.Parcel;

import im.zego.zpns.enums.ZPNsConstants;

import java.io.Serializable;

import push.enums.ZPNsType;

/**
 *
 * ZegoPush notification message.
 */
public class ZPNsMessage implements Serializable {
    /**
     * Notification title  was shown on the receiver of the notification
     */
    private String title;

    /**
     * Notification description was shown on the receiver of the notification
     */
    private String content;

    /**
     * Push type
     */
    private ZPNsType pushType;

    /**
     * Push source. Pushes messages transmitted from the source
     */
    private ZPNsConstants.PushSource pushSource;

    /**
     * Custom message
     */
    private Object extra;

    /**
     * Defaults to 0 when neither the Builder nor setNotifyId sets it. toString leaves it out.
     */
    private int notifyId;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyID) {
        this.notifyId = notifyID;
    }

    /**
     * The reads follow a fixed order, title then content. The writer must put the strings into the
     * Parcel in that same order, or the two values are swapped.
     */
    protected ZPNsMessage(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ZPNsType getPushType() {
        return pushType;
    }

    public void setPushType(ZPNsType pushType) {
        this.pushType = pushType;
    }

    public ZPNsConstants.PushSource getPushSource() {
        return pushSource;
    }

    public void setPushSource(ZPNsConstants.PushSource pushSource) {
        this.pushSource = pushSource;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }


    /**
     * Copies each value from the builder through the public setters. Later changes to the builder
     * do not reach this message, but extra is shared by reference.
     */
    private ZPNsMessage(Builder builder) {
        setTitle(builder.title);
        setContent(builder.content);
        setPushType(builder.pushType);
        setPushSource(builder.pushSource);
        setExtra(builder.extra);
        setNotifyId(builder.notifyId);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Calls name() on pushType and pushSource when they are set, and prints null otherwise. notifyId is
     * not included.
     */
    @Override
    public String toString() {
        // For example, title "Hi", content null and no type or source gives {title=Hi,
        // content='null', pushType=null, pushSource='null', extra=null}.
        return "{" +
                "title=" + title +
                ", content='" + content + '\'' +
                ", pushType=" + (pushType == null ? null : pushType.name()) +
                ", pushSource='" + (pushSource == null ? null : pushSource.name()) + '\'' +
                ", extra=" + extra +
                '}';
    }


    /**
     * Each setter returns the same builder so calls can be chained. Unset fields build as null or
     * 0. build can be called more than once, and each call gives a separate message.
     */
    public static class Builder {
        private String title;
        private String content;
        private ZPNsType pushType;
        private ZPNsConstants.PushSource pushSource;
        private Object extra;
        private int notifyId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder pushType(ZPNsType pushType) {
            this.pushType = pushType;
            return this;
        }

        /**
         * The parameter is named pushType, but the value is stored as pushSource.
         */
        public Builder pushSource(ZPNsConstants.PushSource pushType) {
            this.pushSource = pushType;
            return this;
        }

        public Builder extra(Object extra) {
            this.extra = extra;
            return this;
        }

        public Builder notifyId(int notifyID) {
            this.notifyId = notifyID;
            return this;
        }

        public ZPNsMessage build() {
            return new ZPNsMessage(this);
        }
    }
}

/*
 * Thin static wrappers over android.app.Notification builder, style and message calls, each
 * passing its arguments to one platform method and returning the platform object or nothing.
 * Callers create a MessagingStyle and Message objects, may attach data to a message, and then add
 * each message to the style. Custom views are set directly on a Notification.Builder. The four
 * parameterless hooks at the end have empty bodies.
 */
package com.lorretec;

import android.app.Notification;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * 通知相关 API 的静态包装方法
 */
public abstract class NotificationStyles {

    /**
     * Sets the collapsed custom layout; setCustomBigContentView and setCustomHeadsUpContentView
     * below set the expanded and heads-up layouts on the same builder.
     */
    public static void setCustomContentView(Notification.Builder builder, RemoteViews contentView) {
        builder.setCustomContentView(contentView);
    }

    /**
     * The style wraps the custom content view in the standard system notification decoration.
     */
    public static Notification.DecoratedCustomViewStyle newDecoratedCustomViewStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }

    public static Notification.DecoratedMediaCustomViewStyle newDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static Notification.MessagingStyle newMessagingStyle(CharSequence userDisplayName) {
        return new Notification.MessagingStyle(userDisplayName);
    }

    /**
     * The timestamp is in milliseconds, and a null sender marks a message from the device's own
     * user.
     */
    public static Notification.MessagingStyle.Message newMessage(CharSequence text, long timestamp, CharSequence sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }

    /**
     * Attaches content such as an image to the message, where contentType is a MIME type and
     * dataUri locates the content.
     */
    public static void setMessageData(Notification.MessagingStyle.Message message, String contentType, Uri dataUri) {
        message.setData(contentType, dataUri);
    }

    public static void addMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message message) {
        style.addMessage(message);
    }

    public static void setConversationTitle(Notification.MessagingStyle style, CharSequence title) {
        style.setConversationTitle(title);
    }

    /**
     * Lets the system offer generated reply choices for this action.
     */
    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allowGeneratedReplies) {
        builder.setAllowGeneratedReplies(allowGeneratedReplies);
    }

    public static void setCustomBigContentView(Notification.Builder builder, RemoteViews contentView) {
        builder.setCustomBigContentView(contentView);
    }

    public static void setCustomHeadsUpContentView(Notification.Builder builder, RemoteViews contentView) {
        builder.setCustomHeadsUpContentView(contentView);
    }

    /**
     * Shows earlier remote-input replies, such as replies the user already sent, in the
     * notification.
     */
    public static void setRemoteInputHistory(Notification.Builder builder, CharSequence[] text) {
        builder.setRemoteInputHistory(text);
    }

    public static void noOp() {

    }

    public static void noOpHook() {

    }

    public static void emptyHook() {

    }

    public static void reservedHook() {

    }

}

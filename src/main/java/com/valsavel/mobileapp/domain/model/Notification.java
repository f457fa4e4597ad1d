/*
 * Holds a notification's title, content, send date, NotificationType and read flag, with a
 * readable toString and value equality over all five fields.
 */
package com.valsavel.mobileapp.domain.model;

import helpers.Logger2;

import core.Checks;

public final class Notification {
    /**
     * All five fields are non-final, and this class exposes getters for four of them. messageType
     * has no getter here and is read only inside toString, equals and hashCode.
     */
    private String content;
    private NotificationType messageType;
    private Boolean read;
    private String sendDate;
    private String title;

    public final String getContent() {
        return this.content;
    }

    public final Boolean getRead() {
        return this.read;
    }

    public final String getSendDate() {
        return this.sendDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String toString() {
        String title = this.title;
        String content = this.content;
        String sendDate = this.sendDate;
        NotificationType notificationType = this.messageType;
        Boolean read = this.read;
        return Logger2.startString("Notification(title=", title, ", content=", content, ", sendDate=").append(sendDate)
                .append(", messageType=").append(notificationType).append(", read=").append(read).append(")").toString();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Notification)) {
            return false;
        }
        Notification notification = (Notification) other;
        if (!Checks.areEqual(this.title, notification.title)) {
            return false;
        }
        if (!Checks.areEqual(this.content, notification.content)) {
            return false;
        }
        if (!Checks.areEqual(this.sendDate, notification.sendDate)) {
            return false;
        }
        // messageType is an enum, so identity comparison is exact and treats two nulls as equal.
        if (this.messageType != notification.messageType) {
            return false;
        }
        return Checks.areEqual(this.read, notification.read);
    }

    public final int hashCode() {
        // Fields are chained with 31 in the same order equals checks them: title, content,
        // sendDate, messageType, read.
        int result = this.title.hashCode() * 31;
        String content = this.content;
        int result2 = (result + (content == null ? 0 : content.hashCode())) * 31;
        String sendDate = this.sendDate;
        int result3 = (result2 + (sendDate == null ? 0 : sendDate.hashCode())) * 31;
        NotificationType notificationType = this.messageType;
        int result4 = (result3 + (notificationType == null ? 0 : notificationType.hashCode())) * 31;
        Boolean read = this.read;
        // Boolean hashes are 1231 for true and 1237 for false, so read alone shifts the result by
        // that amount.
        return result4 + (read != null ? read.hashCode() : 0);
    }
}

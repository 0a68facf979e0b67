package com.welberix.common.event;

/**
 * EventBus 消息，订阅者按 message 区分（如 "approval"、"create_apply"）
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

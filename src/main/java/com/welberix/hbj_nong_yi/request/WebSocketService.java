/*
 * Android service holding one OkHttp WebSocket to the push server, opened in onCreate with the
 * login token as an authorization header. WebSocketHandler answers the server's ping frame with a
 * handshake carrying the current user id. Frames prefixed "42" are unwrapped through three layers
 * of JSON into a PushMessageDetailModel for the registered WebSocketCallback. Closes and failures
 * clear the connected flag and schedule a reconnect on the service's Handler; onDestroy cancels
 * pending reconnects and closes the socket.
 */
package com.welberix.hbj_nong_yi.request;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.hbj_nong_yi.bean.PushMessageDetailModel;
import com.welberix.hbj_nong_yi.bean.PushMessageModel;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketService extends Service {
    private static final String TAG = "websocket";
    private static final String WS = "http://push.example/socket.io/?EIO=3&transport=websocket";

    /**
     * Delay in milliseconds between losing the connection and the reconnect attempt.
     */
    private int reconnectTimeout = 5000;

    private static String PING_STRING = "40";
    /**
     * Format template whose %s receives the logged-in user's id before it is sent.
     */
    private static String PONG_STRING = "42[\"_handshakeEvent\",{\"userId\":\"%s\",\"deviceId\":\"web\",\"osName\":\"web\",\"osVersion\":\"1.0\",\"clientVersion\":\"1.0\"}]";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding clients get the running instance through LocalBinder.getService.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Connecting here means the socket opens as soon as the service is created, whether it was
        // started or bound.
        webSocket = connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending reconnects are dropped first, so none can reopen a socket after destruction.
        handler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            close();
        }
    }

    public class LocalBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    private WebSocket connect() {
        Log.d(TAG, "connect " + WS);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Below API 29 a factory from RxUtils is used for this client and also becomes the
        // process-wide default for HttpsURLConnection.
        if (Build.VERSION.SDK_INT < 29) {
            SSLSocketFactory factory = RxUtils.createSSLSocketFactory();
            builder.sslSocketFactory(factory);
            HttpsURLConnection.setDefaultSSLSocketFactory(factory);
        }
        OkHttpClient client = builder.build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(WS)
                .addHeader("Upgrade", "websocket");

        try {
            // Any exception while reading the token or adding the header is swallowed, and the
            // socket then opens without the header.
            String token = LoginUtils.getInstance().getToken();
            requestBuilder.addHeader("authorization", token);

        } catch (Exception ignored) {

        }

        Request request = requestBuilder
                .build();

        requestBuilder.build();

        // newWebSocket returns at once and connects in the background; outcomes arrive at
        // WebSocketHandler.
        return client.newWebSocket(request, new WebSocketHandler());
    }

    public void send(String msg) {
        Log.d(TAG, "send " + msg);
        // With no open socket, the message is only logged.
        if (webSocket != null) {
            webSocket.send(msg);
        }
    }

    public void close() {
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code.
            boolean shutDownFlag = webSocket.close(1000, "manual close");
            Log.d(TAG, "shutDownFlag " + shutDownFlag);
            // Nulling the field before onClosed arrives makes its identity check fail, so a manual
            // close does not trigger a reconnect.
            webSocket = null;
        }
    }

    private void reconnect() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "reconnect...");
                // Skips the attempt if a connection opened while the delay was pending.
                if (!connected) {
                    webSocket = connect();
                }
            }
        }, reconnectTimeout);
    }

    private WebSocket webSocket; // WebSocket 是连接成功之后回调返回的 WebSocket对象，用于主动发消息
    /**
     * Set true in onOpen and false in onClosed and onFailure; reconnect reads it.
     */
    private boolean connected = false; //websocket 是否连接
    /**
     * Bound to the looper of the thread creating the service, so the reconnect runnable runs
     * there.
     */
    private Handler handler = new Handler(); //用于延时重新连接 websocket

    /**
     * 定义回调，可以直接将连接成功，关闭，收到消息等事件处理抛到外面的 activity
     */
    public interface WebSocketCallback {
        // 消息回调
        void onMessage(PushMessageDetailModel messageModel);

        // 连接成功回调
        void onOpen();

        // 连接关闭回调
        void onClosed();
    }

    private WebSocketCallback webSocketCallback;

    public void setWebSocketCallback(WebSocketCallback webSocketCallback) {
        this.webSocketCallback = webSocketCallback;
    }

    private class WebSocketHandler extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d(TAG, "onOpen");
            if (webSocketCallback != null) { //抛到外面 activity处理
                webSocketCallback.onOpen();
            }
            connected = true;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.d(TAG, "onMessage " + text);
            // Ping 的 字符串是 40， PONG 的字符串值是 42[\"_handshakeEvent\",{\"userId\":\"%s\",\"deviceId\":\"web\",\"osName\":\"web\",\"osVersion\":\"1.0\",\"clientVersion\":\"1.0\"}]
            if (PING_STRING.equals(text)) {
                // 当 Ping 之后作出 PONG 操作
                webSocket.send(String.format(Locale.getDefault(), PONG_STRING, LoginUtils.getInstance().getUserInfoModel().getUserId()));
            } else if (text.startsWith("42")) {
                // 去掉消息前缀 42，剩余部分为 JSON 数组
                if (webSocketCallback != null) {
                    try {
                        // After stripping "42", the text must be a JSON array of strings. Element
                        // 1 holds a JSON string for PushMessageModel, whose data field holds
                        // another JSON string for the detail. An object or array element, or an
                        // array shorter than two, throws into the catch below.
                        text = text.substring(2);

                        List<String> array = new Gson().fromJson(text, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        String data = array.get(1);
                        PushMessageModel pushMessageModel = new Gson().fromJson(data, PushMessageModel.class);

                        data = pushMessageModel.getData();

                        PushMessageDetailModel messageModel = new Gson().fromJson(data, PushMessageDetailModel.class);
                        // Messages without a title are dropped silently.
                        if (!TextUtils.isEmpty(messageModel.getTitle()))
                            webSocketCallback.onMessage(messageModel);
                    } catch (Exception e) {
                        Log.e(TAG, "parse message failed", e);
                    }
                }

            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Log.d(TAG, "onClosed");
            if (webSocketCallback != null) { //抛到外面 activity处理
                webSocketCallback.onClosed();
            }
            connected = false;
            // Only the current socket reconnects; a socket already replaced or closed manually
            // does not.
            if (WebSocketService.this.webSocket == webSocket) {
                reconnect();
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.d(TAG, "onFailure " + t.getMessage());

            connected = false;
            // Failures reconnect regardless of which socket failed.
            reconnect();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate and connects again.
        return START_STICKY;
    }
}

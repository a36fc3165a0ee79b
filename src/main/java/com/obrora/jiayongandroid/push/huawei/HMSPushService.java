/*
 * Handles push-service callbacks. It stores each non-empty new token. For each incoming message,
 * it parses the JSON data payload into a string map, reads its type, and may read the notification
 * body aloud through PushNotificationDeal. Whether anything is spoken depends first on a master
 * flag from AccountUtils and then, for most types, on a per-type flag. The data entries are also
 * copied into a Bundle.
 */
package com.obrora.jiayongandroid.push.huawei;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.obrora.jiayongandroid.push.PushNotificationDeal;
import com.obrora.jiayongandroid.push.PushSpUtils;
import com.obrora.jiayongandroid.util.AccountUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HMSPushService extends HmsMessageService {
    @Override
    public void onNewToken(String s) {
        // Null or empty tokens are skipped, so they never replace a saved one.
        if (!TextUtils.isEmpty(s)) {
            PushSpUtils.INSTANCE.saveHuaweiToken(s);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //解析数据
        //获取消息内容
        if(remoteMessage==null) return;
        // A null parse result is swapped for an empty map, so the lookups below need no null
        // checks.
        Map<String, String> data = GsonUtils.fromJson(remoteMessage.getData(), new TypeToken<Map<String, String>>(){}.getType());
        if (data == null) data = new HashMap<>();

        // 获取消息体内容。
        LogUtils.dTag("HUAWEIUPush", GsonUtils.toJson(remoteMessage));
        // Data-only messages carry no notification.
        String body = remoteMessage.getNotification() == null ? "" : remoteMessage.getNotification().getBody();
        LogUtils.dTag("HUAWEIUPush", body);
        // A missing type key leaves type as "", which falls to the default branch. For example, a
        // payload of {} with body "Hi" speaks "Hi" when the master flag is on.
        String type="";
        if(data.containsKey("type")){
            type = data.get("type");
        }
        LogUtils.dTag("HUAWEIUPush", "type "+type+"  CertificatesPUSH "+AccountUtils.INSTANCE.getCertificatesPUSH());
        // With this flag off, nothing is spoken for any type, including "33" and the default
        // branch.
        if(AccountUtils.INSTANCE.getVivoOppoXiaomiHuaweiPUSH()){
        switch (type){
            case "1":
            case "2":
                if(AccountUtils.INSTANCE.getNewPUSH()){
                    PushNotificationDeal.INSTANCE.speak( body);
                }
                break;
            case "8":
            case "9":
            case "32":
                if(AccountUtils.INSTANCE.getMemberPUSH()){
                    PushNotificationDeal.INSTANCE.speak( body);
                }
                break;
            case "10":
                if(AccountUtils.INSTANCE.getSkillsServicePUSH()){
                    PushNotificationDeal.INSTANCE.speak( body);
                }
                break;
            case "16":
            case "17":
            case "18":
            case "19":
            case "20":
            case "31":
                if(AccountUtils.INSTANCE.getCertificatesPUSH()){
                    PushNotificationDeal.INSTANCE.speak( body);
                }
                break;
            // Type "33" is spoken with no per-type setting consulted.
            case "33":
                PushNotificationDeal.INSTANCE.speak( body);
                break;
            case "61":
                if(AccountUtils.INSTANCE.getStopOrderReceivingPUSH()){
                    PushNotificationDeal.INSTANCE.speak( body);
                }
                break;
            // Types "72" and "74" are never spoken.
            case "72":
            case "74":
                break;
            default:
                PushNotificationDeal.INSTANCE.speak( body);
                break;
        }
        }

        // Each data entry becomes a string extra under the same key.
        Set<String> keys = data.keySet();
        Bundle extras = new Bundle();
        for (String key : keys) {
            extras.putString(key, data.get(key));
        }
    }
}

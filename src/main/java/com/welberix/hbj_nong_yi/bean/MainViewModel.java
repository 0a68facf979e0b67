/*
 * Keeps a token, user info and audit query model in public LiveData holders that observers watch;
 * each setter publishes through setValue, which must run on the main thread since LiveData throws
 * otherwise.
 */
package com.welberix.hbj_nong_yi.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {

    public MutableLiveData<String> Token = new MutableLiveData<>();
    public MutableLiveData<UserInfoModel> mUserInfo = new MutableLiveData<>();
    public MutableLiveData<AuditConditionQueryModel> mAuditConditionQueryModel = new MutableLiveData<>();


    public void setUserInfo(UserInfoModel userInfo) {
        this.mUserInfo.setValue(userInfo);
    }

    public void setToken(String token)
    {
        this.Token.setValue(token);
    }

    public void setAuditConditionQueryModel(AuditConditionQueryModel auditConditionQueryModel) {
        this.mAuditConditionQueryModel.setValue(auditConditionQueryModel);
    }
}

/*
 * Handles the browse-history requests of the browse view through FateDataModel. Paging and the
 * topic answer each make their own model call. The three removal methods differ only in the keys
 * they put in the map and share the private delete helper, so each successful removal reaches the
 * view through showBrowseStatus with the reply's msg.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.MyBrowseRecord;
import com.android.knowme.data.entity.recommend.today.TopIcDetailEntity;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 * 我浏览的话题: pages of topic/getMyBrowseRecord, deletes through topic/delBrowseRecord, answer through
 * topic/getTopicAnswer. Failures go to showBrowseResult.
 */
public class MineTopicPresenter extends BasePresenter<PrayContracts.BrowseView> implements PrayContracts.BrowsePresenter {

    @Override
    public BaseModel createModel() {
        return FateDataModel.getInstance();
    }

    @Override
    protected void showFailure(String message) {
        view.showBrowseResult(message);
    }

    /**
     * 删除一条浏览记录
     */
    @Override
    public void loadBrowseRecords(String id) {
        Map<String, Object> params = getParams();
        // Sends only the record id, with no customerId or type, unlike deleteBrowseRecord.
        params.put("id", id);
        delete(params);
    }

    @Override
    public void loadBrowseRecordsPage(String customerId, int page) {
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        // page is boxed to an Integer in the map; which number the first page has is left to the
        // caller.
        params.put("page", page);
        ((FateDataModel) getModel()).getBrowseRecord(getRequestTag(), params, new ViewCallback<MyBrowseRecord>(params) {
            @Override
            protected void show(MyBrowseRecord data) {
                view.showBrowseRecords(data);
            }
        });
    }

    @Override
    public void loadBrowseDetail(String customerId, String topicId) {
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        params.put("topicId", topicId);
        ((FateDataModel) getModel()).getTopIcDetailPage(getRequestTag(), params, new ViewCallback<TopIcDetailEntity>(params) {
            @Override
            protected void show(TopIcDetailEntity data) {
                view.showBrowseDetail(data);
            }
        });
    }

    @Override
    public void deleteBrowseRecord(String customerId, String type, String id) {
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        params.put("type", type);
        params.put("id", id);
        delete(params);
    }

    @Override
    public void clearBrowseRecord(String customerId, String type) {
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        params.put("type", type);
        // No id is put in the map; the request holds only customerId and type, which is what
        // separates clearing from deleting one record.
        delete(params);
    }

    /**
     * The map the caller filled goes unchanged to the request and to its ViewCallback, so each
     * removal request has exactly the keys its caller put.
     */
    private void delete(Map<String, Object> params) {
        ((FateDataModel) getModel()).getBrowseRecordPage(getRequestTag(), params, new ViewCallback<MyBrowseRecord>(params) {
            @Override
            protected void show(MyBrowseRecord data) {
                view.showBrowseStatus(data.getMsg());
            }
        });
    }
}

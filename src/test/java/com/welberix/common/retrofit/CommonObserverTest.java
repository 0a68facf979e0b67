package com.welberix.common.retrofit;

import static org.junit.Assert.assertEquals;

import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.hbj_nong_yi.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonObserverTest extends AppTestCase {

    @Test
    public void aRequestCompletesOnceAfterItsAnswer() {
        List<String> heard = new ArrayList<>();
        Map<String, Object> query = new HashMap<>();
        query.put("tableCode", "NYYWXT_HTPS");
        ApiService.createUserService().loadData(query).subscribe(new CommonObserver<ResultModel<Object>>() {
            @Override
            public void onNext(ResultModel<Object> answer) {
                heard.add("answer");
            }

            @Override
            public void onComplete() {
                heard.add("complete");
            }
        });
        assertEquals(List.of("answer", "complete"), heard);
    }
}

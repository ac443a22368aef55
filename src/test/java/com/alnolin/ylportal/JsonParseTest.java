/*
 * Feeds hand-written JSON arrays to the JsonParse helpers and checks how they treat success,
 * refusal, missing fields and empty answers.
 */
package com.alnolin.ylportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.entity.MessageEntity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the portal's answers that the interaction screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class JsonParseTest {

    private static JSONArray json(String text) throws Exception {
        return new JSONArray(text);
    }

    @Test
    public void onlyStateOneIsSuccess() throws Exception {
        // Success needs state 1; state 0, a missing state and an empty array all count as failure.
        assertTrue(JsonParse.isSuccessful(json("[{\"state\":1,\"msg\":\"提交成功\"}]")));
        assertFalse(JsonParse.isSuccessful(json("[{\"state\":0,\"msg\":\"查询码不正确\"}]")));
        assertFalse(JsonParse.isSuccessful(json("[{\"msg\":\"x\"}]")));
        assertFalse(JsonParse.isSuccessful(json("[]")));
        assertEquals("查询码不正确", JsonParse.returnMessage(json("[{\"state\":0,\"msg\":\"查询码不正确\"}]")));
        // An empty array gives an empty query code rather than null.
        assertEquals("", JsonParse.returnQueryCode(json("[]")));
    }

    @Test
    public void queryListNeedsStateAndEntity() throws Exception {
        // A state other than 1, or state 1 with no Entity, gives null; an empty array instead
        // gives an empty list.
        assertNull(JsonParse.getQueryList(json("[{\"state\":0}]")));
        assertNull(JsonParse.getQueryList(json("[{\"state\":1}]")));
        assertTrue(JsonParse.getQueryList(json("[]")).isEmpty());
        assertEquals("m1", JsonParse.getQueryList(json("[{\"state\":1,\"Entity\":{\"id\":\"m1\",\"msgStatus\":\"1\"}}]")).get(0).getId());
    }

    @Test
    public void messageDetailsAndListOnEmptyOrRefusedAnswers() throws Exception {
        assertNull(JsonParse.getMessageDetails(json("[{\"state\":0}]")));
        // As with the query list, refusal or a missing Entity gives null, but an empty array gives
        // an entity whose fields are unset.
        assertNull(JsonParse.getMessageDetails(json("[{\"state\":1}]")));
        MessageEntity none = JsonParse.getMessageDetails(json("[]"));
        assertNull(none.getId());
        MessageEntity one = JsonParse.getMessageDetails(json("[{\"state\":1,\"Entity\":{\"id\":\"m2\",\"degreeOfSatisfaction\":null}}]"));
        assertEquals("m2", one.getId());
        // A JSON null satisfaction value becomes an empty string.
        assertEquals("", one.getDegreeOfSatisfaction());
        assertTrue(JsonParse.getMessageList(json("[]")).isEmpty());
        // The message list is empty both for an empty array and for an empty Listinfo.
        assertTrue(JsonParse.getMessageList(json("[{\"Listinfo\":[]}]")).isEmpty());
    }
}

// Stands in for the chat UI kit's choice model (com.calroto.xdk.ui.message.choice.ChoiceMessageModel):
// one option with its label.
package com.calroto.xdk.ui.message.choice;

import org.json.JSONObject;

public class ChoiceMessageModel {
    private final JSONObject data;

    public ChoiceMessageModel(JSONObject data) {
        this.data = data;
    }

    public String getLabel() { return data.optString("text", data.optString("id")); }
}

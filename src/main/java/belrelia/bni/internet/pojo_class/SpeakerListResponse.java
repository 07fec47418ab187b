/*
 * Wraps the speaker reply, with the speaker entries read from the JSON "status" key.
 */
package belrelia.bni.internet.pojo_class;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpeakerListResponse {

    @SerializedName("status")
    private ArrayList<SpeakerList> mspeakerlistArry;

    /**
     * Null when "status" was not in the reply.
     */
    public ArrayList<SpeakerList> getStatus() {
        return mspeakerlistArry;
    }

    public void setStatus(ArrayList<SpeakerList> status) {
        this.mspeakerlistArry = status;
    }
}

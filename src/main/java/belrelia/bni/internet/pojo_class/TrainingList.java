/*
 * Holds one training entry, filled by Gson as an element of TrainingListResponse's list; some
 * getters reshape the stored text.
 */
package belrelia.bni.internet.pojo_class;

import belrelia.bni.application_class.BniApplication;

public class TrainingList {
    String Event_name = "";
    String Date = "";
    String time = "";
    String Trainer = "";
    String Venue = "";
    String Online_Amount = "";
    String Spot_Amount = "";
    String OPen_Networking_Time = "";

    public String getEvent_name() {
        return Event_name;
    }

    public void setEvent_name(String event_name) {
        Event_name = event_name;
    }

    public String getDate() {
        // Runs the raw date through the application singleton's convertInvitation, so the result
        // can differ from what setDate stored.
        return BniApplication.getInstance().convertInvitation(Date);
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTrainer() {
        return Trainer;
    }

    public void setTrainer(String trainer) {
        Trainer = trainer;
    }

    public String getVenue() {
        return Venue;
    }

    public void setVenue(String venue) {
        Venue = venue;
    }

    public String getOnline_Amount() {
        // Adds a rupee sign and a space, so "500" reads as "₨ 500", and an unset amount reads as
        // "₨ " alone.
        return "₨ " + Online_Amount;
    }

    public void setOnline_Amount(String online_Amount) {
        Online_Amount = online_Amount;
    }

    public String getSpot_Amount() {
        // Uses the same prefix as the online amount.
        return "₨ " + Spot_Amount;
    }

    public void setSpot_Amount(String spot_Amount) {
        Spot_Amount = spot_Amount;
    }

    public String getOPen_Networking_Time() {
        return OPen_Networking_Time;
    }

    public void setOPen_Networking_Time(String OPen_Networking_Time) {
        this.OPen_Networking_Time = OPen_Networking_Time;
    }
}

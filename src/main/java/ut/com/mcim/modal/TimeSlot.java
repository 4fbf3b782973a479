/*
 * Describes one time-slot entry for a centre on a date, stored as five package-private strings
 * with getters and setters. The full constructor fills every field in declaration order. The
 * no-argument one leaves them null for setter use.
 */
package ut.com.mcim.modal;

public class TimeSlot {
    String centre_timeslot_id;
    String centre_id;
    /**
     * Date kept as raw text; no parsing or validation happens in this class.
     */
    String date;
    /**
     * A single string despite the plural name; any splitting into separate slots happens outside
     * this class.
     */
    String timeslots;
    String deleted;

    public TimeSlot(){}

    /**
     * All five arguments are strings, so argument order is not checked by the compiler. The order
     * is slot id, centre id, date, slots, then deleted.
     */
    public TimeSlot(String centre_timeslot_id, String centre_id, String date, String timeslots,String deleted){
        this.centre_timeslot_id=centre_timeslot_id;
        this.centre_id=centre_id;
        this.date=date;
        this.timeslots=timeslots;
        this.deleted=deleted;
    }

    public String getCentre_id() {
        return centre_id;
    }

    public String getCentre_timeslot_id() {
        return centre_timeslot_id;
    }

    public String getDate() {
        return date;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getTimeslots() {
        return timeslots;
    }

    public void setCentre_id(String centre_id) {
        this.centre_id = centre_id;
    }

    public void setCentre_timeslot_id(String centre_timeslot_id) {
        this.centre_timeslot_id = centre_timeslot_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setTimeslots(String timeslots) {
        this.timeslots = timeslots;
    }
}

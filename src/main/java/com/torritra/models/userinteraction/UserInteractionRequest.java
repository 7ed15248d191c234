package com.torritra.models.userinteraction;

/**
 * What a user interaction is about: a session (agendaId), a Zoom meeting or webinar, or a user in
 * a room (roomId, roomChannelId, targetId) with the moderator's answer (action). The screens set
 * it both through the setters and as Kotlin properties.
 */
public class UserInteractionRequest {
    private Integer agendaId;
    private String meeting_id;
    private String webinarId;
    private String roomId;
    private String roomChannelId;
    private String targetId;
    private String action;

    public Integer getAgendaId() { return agendaId; }
    public void setAgendaId(Integer agendaId) { this.agendaId = agendaId; }

    public String getMeeting_id() { return meeting_id; }
    public void setMeeting_id(String meeting_id) { this.meeting_id = meeting_id; }

    public String getWebinarId() { return webinarId; }
    public void setWebinarId(String webinarId) { this.webinarId = webinarId; }

    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }

    public String getRoomChannelId() { return roomChannelId; }
    public void setRoomChannelId(String roomChannelId) { this.roomChannelId = roomChannelId; }

    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }

    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }

    /** The text of a note (ADD_NOTE: action is the note's label, targetId what it is on). */
    private String notes;

    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
}

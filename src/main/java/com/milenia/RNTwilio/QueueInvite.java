/*
 * Holds the data of a call invite that arrives as a string map and carries it across the React
 * Native bridge and Android parcels. fromMap reads raw keys into nine nullable fields. Every
 * getter turns null into a default, and both toWritableMap and writeToParcel read through those
 * getters. writeToParcel and the Parcel constructor must handle the fields in the same order so
 * that CREATOR can rebuild an equal invite.
 */
package com.milenia.RNTwilio;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class QueueInvite implements Parcelable {
  private String callSid;
  private String name;
  private String number;
  private String type;
  private String queueAction;
  private String uid;
  private String email;
  private String groupId;
  private String flowName;

  public QueueInvite(
    String callSid,
    String name,
    String number,
    String type,
    String queueAction,
    String uid,
    String email,
    String groupId,
    String flowName
  ) {
    this.callSid = callSid;
    this.name = name;
    this.number = number;
    this.type = type;
    this.queueAction = queueAction;
    this.uid = uid;
    this.email = email;
    this.groupId = groupId;
    this.flowName = flowName;
  }

  /**
   * Missing keys leave fields null, and the getters default them later. The number prefers
   * "Number" and uses "number" only when "Number" is absent, so {"number":"+15551234567"} still
   * yields "+15551234567".
   */
  public static QueueInvite fromMap(Map<String, String> dataMap) {
    String number = dataMap.get("Number") != null
      ? dataMap.get("Number")
      : dataMap.get("number");

    return new QueueInvite(
      dataMap.get("CallSid"),
      dataMap.get("name"),
      number,
      dataMap.get("type"),
      dataMap.get("QueueAction"),
      dataMap.get("uid"),
      dataMap.get("email"),
      dataMap.get("GroupId"),
      dataMap.get("flow_name")
    );
  }

  public String getCallSid() {
    return callSid == null ? "" : callSid;
  }

  public String getEmail() {
    return email == null ? "" : email;
  }

  public String getFlowName() {
    return flowName == null ? "" : flowName;
  }

  /**
   * A missing group id defaults to "-1" rather than the empty string that the other getters
   * return.
   */
  public String getGroupId() {
    return groupId == null ? "-1" : groupId;
  }

  public String getName() {
    return name == null ? "" : name;
  }

  public String getNumber() {
    return number == null ? "" : number;
  }

  public String getQueueAction() {
    return queueAction == null ? "" : queueAction;
  }

  public String getType() {
    return type == null ? "" : type;
  }

  public String getUid() {
    return uid == null ? "" : uid;
  }

  /**
   * Only seven of the nine fields are exported here; queueAction and groupId are not put in the
   * map. The number always goes under lowercase "number", whichever key it came from.
   */
  public WritableMap toWritableMap() {
    WritableMap params = Arguments.createMap();
    params.putString("name", getName());
    params.putString("number", getNumber());
    params.putString("type", getType());
    params.putString("email", getEmail());
    params.putString("uid", getUid());
    params.putString("CallSid", getCallSid());
    params.putString("flow_name", getFlowName());

    return params;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Values are written through the getters, so after a parcel round trip null fields come back as
   * "" (or "-1" for groupId).
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getCallSid());
    dest.writeString(getName());
    dest.writeString(getNumber());
    dest.writeString(getType());
    dest.writeString(getQueueAction());
    dest.writeString(getUid());
    dest.writeString(getEmail());
    dest.writeString(getGroupId());
    dest.writeString(getFlowName());
  }

  /**
   * Reads the fields in exactly the order that writeToParcel writes them; reordering either side
   * shifts every value into the wrong field.
   */
  protected QueueInvite(Parcel in) {
    callSid = in.readString();
    name = in.readString();
    number = in.readString();
    type = in.readString();
    queueAction = in.readString();
    uid = in.readString();
    email = in.readString();
    groupId = in.readString();
    flowName = in.readString();
  }

  /**
   * Android's Parcelable contract uses this static CREATOR to rebuild instances and arrays from a
   * Parcel.
   */
  public static final Creator<QueueInvite> CREATOR = new Creator<QueueInvite>() {
    @Override
    public QueueInvite createFromParcel(Parcel in) {
      return new QueueInvite(in);
    }

    @Override
    public QueueInvite[] newArray(int size) {
      return new QueueInvite[size];
    }
  };
}

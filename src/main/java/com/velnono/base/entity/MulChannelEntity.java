package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them): the cashier's channel list, whose rows are the pay-channel record. */
public class MulChannelEntity implements java.io.Serializable {
  public List<MulChannelEntity.PayEntity> channel_list;
  public List<MulChannelEntity.PayEntity> getChannel_list() { return channel_list; }
  public void setChannel_list(List<MulChannelEntity.PayEntity> v) { this.channel_list = v; }
  /** The same row as {@link PayChannelEntity.PayEntity}, under the name MulChannelAdapter uses. */
  public static class PayEntity extends PayChannelEntity.PayEntity {}
}

package com.telravo.me.bean;

/**
 * 往期交易的一条记录（列表行不显示字段）
 */
public class TradeRecordItemEntity {
}

/*
 * Configuration tree split into index, wuliu, shangjia, gerenzhongxin and tongcheng parts, with
 * plain accessors and no logic. Each getter returns the stored reference, and each part stays null
 * until its setter runs.
 */
package com.telravo.common.bean;

import java.util.List;

public class InitSysConfig {

    private IndexBean index;
    private WuliuBean wuliu;
    private ShangjiaBean shangjia;
    private GerenzhongxinBean gerenzhongxin;
    /**
     * The wildcard List<?> lets callers read elements only as Object, so they must check or cast
     * each element before use.
     */
    private List<?> tongcheng;

    public IndexBean getIndex() {
        return index;
    }

    public void setIndex(IndexBean index) {
        this.index = index;
    }

    public WuliuBean getWuliu() {
        return wuliu;
    }

    public void setWuliu(WuliuBean wuliu) {
        this.wuliu = wuliu;
    }

    public ShangjiaBean getShangjia() {
        return shangjia;
    }

    public void setShangjia(ShangjiaBean shangjia) {
        this.shangjia = shangjia;
    }

    public GerenzhongxinBean getGerenzhongxin() {
        return gerenzhongxin;
    }

    public void setGerenzhongxin(GerenzhongxinBean gerenzhongxin) {
        this.gerenzhongxin = gerenzhongxin;
    }

    public List<?> getTongcheng() {
        return tongcheng;
    }

    public void setTongcheng(List<?> tongcheng) {
        this.tongcheng = tongcheng;
    }


}

/*
 * A chaining Builder collects the titles of added PayMethodBean objects into a list. getStrArray
 * returns that same live list, not a copy.
 */
package com.telravo.trade.bean;

import java.util.ArrayList;

public class PayMethod {

    public static class Builder{
        private ArrayList titleArray;

            public Builder(){
                titleArray = new ArrayList();
            }

        public Builder addPayMethod(PayMethodBean payMethodBean){
            titleArray.add(payMethodBean.getTitle());
            return this;
        }

        public ArrayList getStrArray(){
                return titleArray;
        }

    }
}

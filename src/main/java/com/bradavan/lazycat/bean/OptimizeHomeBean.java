/*
 * Describes one entry in a multi-type grid list. The constructor takes a title, a section type, a
 * divider flag and the item's position, and from the type and position it works out once which
 * layout kind the item reports and how many spans it takes. Defaults are stored first, then
 * setSpanSize overwrites them, and nothing changes them later. getItemType returns the computed
 * child type, not the section type.
 */
package com.bradavan.lazycat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class OptimizeHomeBean implements MultiItemEntity,Serializable {

    private String titile;
    /**
     * Section type, compared against the TYPE_ constants; it only steers setSpanSize and is never
     * returned by getItemType.
     */
    private int type;
    private int spanSize;
    private int childType;
    private boolean showLine;
    private int homePosition = 0;

    public static final int SPAN_SIZE_1 = 1;
    public static final int SPAN_SIZE_2 = 2;
    public static final int SPAN_SIZE_3 = 3;

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_4 = 4;

    public static final int TYPE_20 = 20;


    public static final int TYPE_CHILD_1 = 1;
    public static final int TYPE_CHILD_2 = 2;
    public static final int TYPE_CHILD_4 = 4;

    public static final int TYPE_CHILD_3_1 = 31;
    public static final int TYPE_CHILD_3_2 = 32;
    public static final int TYPE_CHILD_3_3 = 33;

    /**
     * The defaults SPAN_SIZE_3 and TYPE_CHILD_1 are set before setSpanSize runs, so they stay
     * whenever no branch matches, for example a negative position in a modulo branch, where pos %
     * 3 is negative.
     */
    public OptimizeHomeBean(String titile,int type,boolean showLine,int position){
        this.titile = titile;
        this.type = type;
        this.showLine = showLine;
        spanSize = SPAN_SIZE_3;
        childType = TYPE_CHILD_1;
        homePosition = position;
        setSpanSize(position);
    }




    /**
     *  Sets span size and child type for the item at the given position
     * @param pos
     */
    private void setSpanSize(int pos) {
        // TYPE_4 gives position 0 a full-span TYPE_CHILD_2 cell and lays out the rest in repeating
        // groups of three single-span cells.
        if (type == TYPE_4) {
            if (pos == 0) {
                this.spanSize = SPAN_SIZE_3;
                this.childType = TYPE_CHILD_2;
            }else{
                // The cycle starts at position 1: positions 1, 2 and 3 give TYPE_CHILD_3_1, 3_2
                // and 3_3, and position 5 gives 5 % 3 = 2, so TYPE_CHILD_3_2.
                int mod = pos % 3;
                if(mod == 1) {
                    this.spanSize = SPAN_SIZE_1;
                    this.childType = TYPE_CHILD_3_1;
                }else if(mod == 2){
                    this.spanSize = SPAN_SIZE_1;
                    this.childType = TYPE_CHILD_3_2;
                }else if(mod == 0){
                    this.spanSize = SPAN_SIZE_1;
                    this.childType = TYPE_CHILD_3_3;
                }
            }
        }else if (type == TYPE_1) {
            // Here the cycle starts at position 0: position 5 gives 5 % 3 = 2, so TYPE_CHILD_3_3.
            int mod = pos % 3;
            if(mod == 0) {
                this.spanSize = SPAN_SIZE_1;
                this.childType = TYPE_CHILD_3_1;
            }else if(mod == 1){
                this.spanSize = SPAN_SIZE_1;
                this.childType = TYPE_CHILD_3_2;
            }else if(mod == 2){
                this.spanSize = SPAN_SIZE_1;
                this.childType = TYPE_CHILD_3_3;
            }
        }
        else if (type == TYPE_2) {
            // The position is ignored; every TYPE_2 item is full span.
            this.spanSize = SPAN_SIZE_3;
            this.childType = TYPE_CHILD_2;
        }else if (type == TYPE_20) {
            // Only positions 0 to 2 get single-span cells; position 3 and above, and any negative
            // position, take the full-span TYPE_CHILD_2 case.
            if (pos == 0) {
                this.spanSize = SPAN_SIZE_1;
                this.childType = TYPE_CHILD_3_1;
            } else if (pos == 1) {
                this.spanSize = SPAN_SIZE_1;
                this.childType = TYPE_CHILD_3_2;
            } else if (pos == 2) {
                this.spanSize = SPAN_SIZE_1;
                this.childType = TYPE_CHILD_3_3;
            } else {
                this.spanSize = SPAN_SIZE_3;
                this.childType = TYPE_CHILD_2;
            }
        }
        else{

            // Any other type repeats the TYPE_1 cycle; position 4 gives 4 % 3 = 1, so
            // TYPE_CHILD_3_2.
            int mod = pos % 3;
            if(mod == 0) {
                this.spanSize = SPAN_SIZE_1;
                this.childType = TYPE_CHILD_3_1;
            }else if(mod == 1){
                this.spanSize = SPAN_SIZE_1;
                this.childType = TYPE_CHILD_3_2;
            }else if(mod == 2){
                this.spanSize = SPAN_SIZE_1;
                this.childType = TYPE_CHILD_3_3;
            }
        }
    }

    public boolean isShowLine() {
        return showLine;
    }


    public int getHomePosition(){
        return homePosition;
    }

    @Override
    public int getItemType() {
        return childType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getTitile() {
        return titile;
    }


    @Override
    public String toString() {
        return "OptimizeHomeBean{" +
                "titile='" + titile + '\'' +
                ", type=" + type +
                ", spanSize=" + spanSize +
                ", childType=" + childType +
                '}';
    }
}

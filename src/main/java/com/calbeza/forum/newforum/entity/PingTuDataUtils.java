/*
 * Builds the collage layouts offered for a given number of images, sized to the current screen.
 * getPinTuData reads the screen width once through getScreenWidth and derives tile sides from it
 * and a 5 dp gap. For each image count from two to nine it then appends between one and five
 * PingTuModel entries. Each model holds the canvas width and height, a type code whose first digit
 * is the image count and whose second digit numbers the variant, and one SingleImageInfo per image
 * carrying two sides and two offsets on the canvas. Images are taken in list order, so a given
 * index always fills the same slot of a layout.
 */
package com.calbeza.forum.newforum.entity;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class PingTuDataUtils {
    /**
     * Pixel width of the display, as reported by the resources of the activity ApplicationUtils
     * treats as topmost; getPinTuData calls it once so that every tile shares one width.
     */
    public static int getScreenWidth(){
        return ApplicationUtils.getTopActivity().getResources().getDisplayMetrics().widthPixels;
    }
    /**
     *  根据图片数量生成可选的排图类型
     */
    public static List<PingTuModel> getPinTuData(List<String> imageList){
        int screenWidth = getScreenWidth();
        // The 5 dp spacing between tiles, in pixels; the worked numbers below assume 15 px, as on
        // a 3x density screen with a 1080 px width.
        int _5Px = DeviceUtils.dp2px(ApplicationUtils.getTopActivity(),5);
        // One gap is taken off first so that two halves plus that gap fill the row: 1080 - 15 =
        // 1065, giving halves of 532, thirds of 355 and a two-thirds side of 710.
        int width = screenWidth-_5Px;
        int width2 = width/2;
        int width3 = width/3;
        int curWidth = width3*2;
        // These sides are fixed fractions of the full width, truncated toward zero and not reduced
        // by the gap; at 1080 px they come to 861, 259, 714, 397, 532 and 455.
        int x790 = (int) (screenWidth*0.79733336F);
        int x240 = (int) (screenWidth*0.24F);
        int x661 = (int) (screenWidth*0.6613333F);
        int x368 = (int) (screenWidth*0.368F);
        int x493 = (int) (screenWidth*0.49333334F);
        int x421 = (int) (screenWidth*0.42133334F);
        List<PingTuModel> pingTuModels = new ArrayList<>();
        // 299 at 1080 px.
        int x277 = (int) (screenWidth*0.27733332F);
        // Only the branch whose size test matches adds layouts, so 0, 1 or more than 9 images
        // yield an empty list; a null list throws here.
        int count = imageList.size();
        // The smaller of two limits: the strip left beside the large tile, and a quarter of the
        // large side after three gaps. They agree at 1080 px with a 15 px gap, but with a 14 px
        // gap the strip is 205 and the quarter 204.75, so the column of four tiles stays within
        // the large tile's height.
        int x194 = Math.min(screenWidth-x790-_5Px,(x790-_5Px*3)/4);
        // 351 at 1080 px.
        int x325 = (int) (screenWidth*0.32533333F);
        // One layout of two equal squares, the second offset by half plus a gap (547); the canvas
        // height is one half, and both icon ids are 0.
        if(count ==2){
            List<SingleImageInfo>pingList = new ArrayList<>();
            SingleImageInfo s1 = new SingleImageInfo(imageList.get(0),width2,width2,0,0);
            SingleImageInfo s2 = new SingleImageInfo(imageList.get(1),width2,width2,width2+_5Px,0);
            pingList.add(s1);
            pingList.add(s2);
            pingTuModels.add(new PingTuModel("20",pingList,screenWidth,width2,0,0));
        }
        // Layouts 30 and 31 pair one tile of half width and full screen height with two half
        // squares stacked at offsets 0 and 547, on the right in 30 and on the left in 31; the
        // canvas is a full-width square.
        if(imageList.size()==3){
            List<SingleImageInfo>pingList1 = new ArrayList<>();
            SingleImageInfo s1 = new SingleImageInfo(imageList.get(0),width2,screenWidth,0,0);
            SingleImageInfo s2 = new SingleImageInfo(imageList.get(1),width2,width2,width2+_5Px,0);
            SingleImageInfo s3 = new SingleImageInfo(imageList.get(2),width2,width2,width2+_5Px,width2+_5Px);
            pingList1.add(s1);
            pingList1.add(s2);
            pingList1.add(s3);
            pingTuModels.add(new PingTuModel("30",pingList1,screenWidth,screenWidth,R.mipmap.normal_30,R.mipmap.selected_30));
            List<SingleImageInfo>pingList2 = new ArrayList<>();
            SingleImageInfo s4 = new SingleImageInfo(imageList.get(0),width2,width2,0,0);
            SingleImageInfo s5 = new SingleImageInfo(imageList.get(1),width2,screenWidth,width2+_5Px,0);
            SingleImageInfo s6 = new SingleImageInfo(imageList.get(2),width2,width2,0,width2+_5Px);
            pingList2.add(s4);
            pingList2.add(s5);
            pingList2.add(s6);
            pingTuModels.add(new PingTuModel("31",pingList2,screenWidth,screenWidth,R.mipmap.normal_31,R.mipmap.selected_31));
        }

        // Layout 40 is a two-by-two grid of half squares; images 0 and 1 share the first offset 0,
        // so the list runs down one column before moving to the next.
        if(imageList.size()==4){
            List<SingleImageInfo>pingList3 = new ArrayList<>();
            SingleImageInfo s7 = new SingleImageInfo(imageList.get(0),width2,width2,0,0);
            SingleImageInfo s8 = new SingleImageInfo(imageList.get(1),width2,width2,0,_5Px+width2);
            SingleImageInfo s9 = new SingleImageInfo(imageList.get(2),width2,width2,width2+_5Px,0);
            SingleImageInfo s10 = new SingleImageInfo(imageList.get(3),width2,width2,width2+_5Px,width2+_5Px);

            pingList3.add(s7);
            pingList3.add(s8);
            pingList3.add(s9);
            pingList3.add(s10);
            pingTuModels.add(new PingTuModel("40",pingList3,screenWidth,screenWidth,R.mipmap.normal_40,R.mipmap.selected_40));

            List<SingleImageInfo>pingList4 = new ArrayList<>();
            // Layout 41 puts a 710-wide, full-height tile first and three third-width squares
            // beside it at offset 725, with second offsets 0, 370 and 740.
            SingleImageInfo s11 = new SingleImageInfo(imageList.get(0),curWidth,screenWidth,0,0);
            SingleImageInfo s12 = new SingleImageInfo(imageList.get(1),width3,width3,curWidth+_5Px,0);
            SingleImageInfo s13 = new SingleImageInfo(imageList.get(2),width3,width3,curWidth+_5Px,width3+_5Px);
            SingleImageInfo s14 = new SingleImageInfo(imageList.get(3),width3,width3,curWidth+_5Px,width3*2+_5Px*2);
            pingList4.add(s11);
            pingList4.add(s12);
            pingList4.add(s13);
            pingList4.add(s14);
            pingTuModels.add(new PingTuModel("41",pingList4,screenWidth,screenWidth,R.mipmap.normal_41,R.mipmap.selected_41));

            List<SingleImageInfo>pingList5 = new ArrayList<>();
            // Layout 42 mirrors 41: the three thirds sit at offset 0 and the large tile at 370,
            // reaching 370 + 710 = 1080.
            SingleImageInfo s15 = new SingleImageInfo(imageList.get(0),width3,width3,0,0);
            SingleImageInfo s16 = new SingleImageInfo(imageList.get(1),width3,width3,0,width3+_5Px);
            SingleImageInfo s17 = new SingleImageInfo(imageList.get(2),width3,width3,0,width3*2+_5Px*2);
            SingleImageInfo s18 = new SingleImageInfo(imageList.get(3),curWidth,screenWidth,width3+_5Px,0);
            pingList5.add(s15);
            pingList5.add(s16);
            pingList5.add(s17);
            pingList5.add(s18);
            pingTuModels.add(new PingTuModel("42",pingList5,screenWidth,screenWidth,R.mipmap.normal_42,R.mipmap.selected_42));
        }

        // The three five-image layouts each place one half square and four 259 px squares on a
        // canvas one half tall; the two rows of small squares sit at second offsets 0 and 274.
        if(imageList.size()==5){
            List<SingleImageInfo>pingList6 = new ArrayList<>();
            SingleImageInfo s19 = new SingleImageInfo(imageList.get(0),width2,width2,0,0);
            // In layout 50 the half square leads and the small pairs start at 547 and at 259 + 532
            // + 30 = 821, which ends at 1080.
            SingleImageInfo s20 = new SingleImageInfo(imageList.get(1),x240,x240,width2+_5Px,0);
            SingleImageInfo s21 = new SingleImageInfo(imageList.get(2),x240,x240,width2+_5Px,x240+_5Px);
            SingleImageInfo s22 = new SingleImageInfo(imageList.get(3),x240,x240,x240+width2+2*_5Px,0);
            SingleImageInfo s23 = new SingleImageInfo(imageList.get(4),x240,x240,x240+width2+2*_5Px,x240+_5Px);
            pingList6.add(s19);
            pingList6.add(s20);
            pingList6.add(s21);
            pingList6.add(s22);
            pingList6.add(s23);
            pingTuModels.add(new PingTuModel("50",pingList6,screenWidth,width2,R.mipmap.normal_50,R.mipmap.selected_50));
            List<SingleImageInfo>pingList7 = new ArrayList<>();
            // Layout 51 puts the half square in the middle at 274, between small pairs at 0 and
            // 821.
            SingleImageInfo s24 = new SingleImageInfo(imageList.get(0),x240,x240,0,0);
            SingleImageInfo s25 = new SingleImageInfo(imageList.get(1),x240,x240,0,x240+_5Px);
            SingleImageInfo s26 = new SingleImageInfo(imageList.get(2),width2,width2,x240+_5Px,0);
            SingleImageInfo s27 = new SingleImageInfo(imageList.get(3),x240,x240,x240+width2+_5Px*2,0);
            SingleImageInfo s28 = new SingleImageInfo(imageList.get(4),x240,x240,x240+width2+_5Px*2,x240+_5Px);
            pingList7.add(s24);
            pingList7.add(s25);
            pingList7.add(s26);
            pingList7.add(s27);
            pingList7.add(s28);
            pingTuModels.add(new PingTuModel("51",pingList7,screenWidth,width2,R.mipmap.noraml_51,R.mipmap.selected_51));

            List<SingleImageInfo>pingList8 = new ArrayList<>();
            // Layout 52 puts both small pairs first, at 0 and 274, and the half square at 259 * 2
            // + 30 = 548.
            SingleImageInfo s29 = new SingleImageInfo(imageList.get(0),x240,x240,0,0);
            SingleImageInfo s30 = new SingleImageInfo(imageList.get(1),x240,x240,0,x240+_5Px);
            SingleImageInfo s31 = new SingleImageInfo(imageList.get(2),x240,x240,x240+_5Px,0);
            SingleImageInfo s32 = new SingleImageInfo(imageList.get(3),x240,x240,x240+_5Px,x240+_5Px);
            SingleImageInfo s33 = new SingleImageInfo(imageList.get(4),width2,width2,x240*2+_5Px*2,0);
            pingList8.add(s29);
            pingList8.add(s30);
            pingList8.add(s31);
            pingList8.add(s32);
            pingList8.add(s33);
            pingTuModels.add(new PingTuModel("52",pingList8,screenWidth,width2,R.mipmap.noraml_52,R.mipmap.selected_52));

            List<SingleImageInfo>pingList9 = new ArrayList<>();
            // Layouts 53 and 54 pair one large square with a column of four small squares; the
            // model height is the large square's side. At 1080 px: 861 for the large, 204 for each
            // small, and four smalls plus three gaps come to 861.
            SingleImageInfo s34 = new SingleImageInfo(imageList.get(0),x790,x790,0,0);
            // Each small tile steps one side plus one gap further along: 0, 219, 438 and 657 at
            // 1080 px, all at first offset 876.
            SingleImageInfo s35 = new SingleImageInfo(imageList.get(1),x194,x194,x790+_5Px,0);
            SingleImageInfo s36 = new SingleImageInfo(imageList.get(2),x194,x194,x790+_5Px,x194+_5Px);
            SingleImageInfo s37 = new SingleImageInfo(imageList.get(3),x194,x194,x790+_5Px,x194*2+_5Px*2);
            SingleImageInfo s38 = new SingleImageInfo(imageList.get(4),x194,x194,x790+_5Px,x194*3+_5Px*3);
            pingList9.add(s34);
            pingList9.add(s35);
            pingList9.add(s36);
            pingList9.add(s37);
            pingList9.add(s38);
            pingTuModels.add(new PingTuModel("53",pingList9,screenWidth,x790,R.mipmap.normal_53,R.mipmap.selected_53));

            List<SingleImageInfo>pingList10 = new ArrayList<>();
            // Layout 54 mirrors 53: the small column sits at offset 0 and the large square at 204
            // + 15 = 219, reaching 1080.
            SingleImageInfo s39 = new SingleImageInfo(imageList.get(0),x194,x194,0,0);
            SingleImageInfo s40 = new SingleImageInfo(imageList.get(1),x194,x194,0,x194+_5Px);
            SingleImageInfo s41 = new SingleImageInfo(imageList.get(2),x194,x194,0,x194*2+_5Px*2);
            SingleImageInfo s42 = new SingleImageInfo(imageList.get(3),x194,x194,0,x194*3+_5Px*3);
            SingleImageInfo s43 = new SingleImageInfo(imageList.get(4),x790,x790,x194+_5Px,0);
            pingList10.add(s39);
            pingList10.add(s40);
            pingList10.add(s41);
            pingList10.add(s42);
            pingList10.add(s43);
            pingTuModels.add(new PingTuModel("54",pingList10,screenWidth,x790,R.mipmap.normal_54,R.mipmap.selected_54));

        }
        // Layout 60 is three pairs of 351 px squares at first offsets 0, 366 and 732, on a canvas
        // 351 * 2 + 15 = 717 tall.
        if(imageList.size() == 6){
            List<SingleImageInfo>pingList11 = new ArrayList<>();
            SingleImageInfo s44 = new SingleImageInfo(imageList.get(0),x325,x325,0,0);
            SingleImageInfo s45 = new SingleImageInfo(imageList.get(1),x325,x325,0,x325+_5Px);
            SingleImageInfo s46 = new SingleImageInfo(imageList.get(2),x325,x325,x325+_5Px,0);
            SingleImageInfo s47 = new SingleImageInfo(imageList.get(3),x325,x325,x325+_5Px,x325+_5Px);

            SingleImageInfo s48 = new SingleImageInfo(imageList.get(4),x325,x325,x325*2+_5Px*2,0);
            SingleImageInfo s49 = new SingleImageInfo(imageList.get(5),x325,x325,x325*2+_5Px*2,x325+_5Px);
            pingList11.add(s44);
            pingList11.add(s45);
            pingList11.add(s46);
            pingList11.add(s47);
            pingList11.add(s48);
            pingList11.add(s49);
            pingTuModels.add(new PingTuModel("60",pingList11,screenWidth,x325*2+_5Px,R.mipmap.normal_60,R.mipmap.selected_60));
            List<SingleImageInfo>pingList12 = new ArrayList<>();
            // Layout 61 has a 714 px square with two small squares under it at second offset 729,
            // and a column of three small squares at first offset 729 with second offsets 0, 366
            // and 732; the canvas height is 351 * 3 + 30 = 1083.
            SingleImageInfo s50 = new SingleImageInfo(imageList.get(0),x661,x661,0,0);
            SingleImageInfo s51 = new SingleImageInfo(imageList.get(1),x325,x325,0,x661+_5Px);
            SingleImageInfo s52 = new SingleImageInfo(imageList.get(2),x325,x325,x325+_5Px,x661+_5Px);
            SingleImageInfo s53 = new SingleImageInfo(imageList.get(3),x325,x325,x661+_5Px,0);
            SingleImageInfo s54 = new SingleImageInfo(imageList.get(4),x325,x325,x661+_5Px,x325+_5Px);
            SingleImageInfo s55 = new SingleImageInfo(imageList.get(5),x325,x325,x661+_5Px,x325*2+2*_5Px);
            pingList12.add(s50);
            pingList12.add(s51);
            pingList12.add(s52);
            pingList12.add(s53);
            pingList12.add(s54);
            pingList12.add(s55);
            pingTuModels.add(new PingTuModel("61",pingList12,screenWidth,x325*3+_5Px*2,R.mipmap.normal_61,R.mipmap.selected_61));
        }
        // Layout 70 is a two-by-two grid of 397 px squares with a column of three 259 px squares
        // at first offset 824, on a canvas 809 tall; both icon ids are 0.
        if(imageList.size() == 7){
            List<SingleImageInfo>pingList13 = new ArrayList<>();
            SingleImageInfo s56 = new SingleImageInfo(imageList.get(0),x368,x368,0,0);
            SingleImageInfo s57 = new SingleImageInfo(imageList.get(1),x368,x368,0,x368+_5Px);
            SingleImageInfo s58 = new SingleImageInfo(imageList.get(2),x368,x368,x368+_5Px,0);
            SingleImageInfo s59 = new SingleImageInfo(imageList.get(3),x368,x368,x368+_5Px,x368+_5Px);
            SingleImageInfo s60 = new SingleImageInfo(imageList.get(4),x240,x240,x368*2+_5Px*2,0);
            SingleImageInfo s61 = new SingleImageInfo(imageList.get(5),x240,x240,x368*2+_5Px*2,x240+_5Px);
            SingleImageInfo s62 = new SingleImageInfo(imageList.get(6),x240,x240,x368*2+_5Px*2,x240*2+_5Px*2);
            pingList13.add(s56);
            pingList13.add(s57);
            pingList13.add(s58);
            pingList13.add(s59);
            pingList13.add(s60);
            pingList13.add(s61);
            pingList13.add(s62);
            pingTuModels.add(new PingTuModel("70",pingList13,screenWidth,x368*2+_5Px,0,0));
        }
        if(imageList.size() == 8){
            List<SingleImageInfo>pingList14 = new ArrayList<>();
            // Layout 80 has two 532 px squares in the first row and two rows of three 351 px
            // squares at second offsets 547 and 913; the canvas height is 532 + 702 + 30 = 1264.
            SingleImageInfo s63 = new SingleImageInfo(imageList.get(0),x493,x493,0,0);
            SingleImageInfo s64 = new SingleImageInfo(imageList.get(1),x493,x493,x493+_5Px,0);
            SingleImageInfo s65 = new SingleImageInfo(imageList.get(2),x325,x325,0,x493+_5Px);
            SingleImageInfo s66 = new SingleImageInfo(imageList.get(3),x325,x325,x325+_5Px,x493+_5Px);
            SingleImageInfo s67 = new SingleImageInfo(imageList.get(4),x325,x325,x325*2+_5Px*2,x493+_5Px);
            SingleImageInfo s68 = new SingleImageInfo(imageList.get(5),x325,x325,0,x493+_5Px*2+x325);
            SingleImageInfo s69 = new SingleImageInfo(imageList.get(6),x325,x325,x325+_5Px,x493+_5Px*2+x325);
            SingleImageInfo s70 = new SingleImageInfo(imageList.get(7),x325,x325,x325*2+_5Px*2,x493+_5Px*2+x325);
            pingList14.add(s63);
            pingList14.add(s64);
            pingList14.add(s65);
            pingList14.add(s66);
            pingList14.add(s67);
            pingList14.add(s68);
            pingList14.add(s69);
            pingList14.add(s70);
            pingTuModels.add(new PingTuModel("80",pingList14,screenWidth,x493+x325*2+_5Px*2,R.mipmap.normal_80,R.mipmap.selected_80));
            List<SingleImageInfo>pingList15 = new ArrayList<>();
            // Layout 81 stacks two 455 px squares at first offset 0, then two columns of three 299
            // px squares at first offsets 470 and 784 with second offsets 0, 314 and 628, on a
            // canvas 925 tall.
            SingleImageInfo s71 = new SingleImageInfo(imageList.get(0),x421,x421,0,0);
            SingleImageInfo s72 = new SingleImageInfo(imageList.get(1),x421,x421,0,x421+_5Px);
            SingleImageInfo s73 = new SingleImageInfo(imageList.get(2),x277,x277,x421+_5Px,0);
            SingleImageInfo s74 = new SingleImageInfo(imageList.get(3),x277,x277,x421+_5Px,x277+_5Px);
            SingleImageInfo s75 = new SingleImageInfo(imageList.get(4),x277,x277,x421+_5Px,x277*2+_5Px*2);
            SingleImageInfo s76 = new SingleImageInfo(imageList.get(5),x277,x277,x421+x277+_5Px*2,0);
            SingleImageInfo s77 = new SingleImageInfo(imageList.get(6),x277,x277,x421+x277+_5Px*2,x277+_5Px);
            SingleImageInfo s78 = new SingleImageInfo(imageList.get(7),x277,x277,x421+x277+_5Px*2,x277*2+_5Px*2);
            pingList15.add(s71);
            pingList15.add(s72);
            pingList15.add(s73);
            pingList15.add(s74);
            pingList15.add(s75);
            pingList15.add(s76);
            pingList15.add(s77);
            pingList15.add(s78);
            pingTuModels.add(new PingTuModel("81",pingList15,screenWidth,x421*2+_5Px,R.mipmap.normal_81,R.mipmap.selected_81));
        }
        if(imageList.size() == 9){
            // Layout 90 is a three-by-three grid of 351 px squares filled one column at a time, on
            // a square full-width canvas, with both icon ids 0.
            List<SingleImageInfo>pingList16 = new ArrayList<>();
            SingleImageInfo s79 = new SingleImageInfo(imageList.get(0),x325,x325,0,0);
            SingleImageInfo s80 = new SingleImageInfo(imageList.get(1),x325,x325,0,x325+_5Px);
            SingleImageInfo s81 = new SingleImageInfo(imageList.get(2),x325,x325,0,x325*2+_5Px*2);
            SingleImageInfo s82 = new SingleImageInfo(imageList.get(3),x325,x325,x325+_5Px,0);
            SingleImageInfo s83 = new SingleImageInfo(imageList.get(4),x325,x325,x325+_5Px,x325+_5Px);
            SingleImageInfo s84 = new SingleImageInfo(imageList.get(5),x325,x325,x325+_5Px,x325*2+_5Px*2);
            SingleImageInfo s85 = new SingleImageInfo(imageList.get(6),x325,x325,x325*2+_5Px*2,0);
            SingleImageInfo s86 = new SingleImageInfo(imageList.get(7),x325,x325,x325*2+_5Px*2,x325+_5Px);
            SingleImageInfo s87 = new SingleImageInfo(imageList.get(8),x325,x325,x325*2+_5Px*2,x325*2+_5Px*2);
            pingList16.add(s79);
            pingList16.add(s80);
            pingList16.add(s81);
            pingList16.add(s82);
            pingList16.add(s83);
            pingList16.add(s84);
            pingList16.add(s85);
            pingList16.add(s86);
            pingList16.add(s87);
            pingTuModels.add(new PingTuModel("90",pingList16,screenWidth,screenWidth,0,0));
        }
        // Every model gets its own list of new SingleImageInfo objects, and isSelect starts false
        // on each.
        return pingTuModels;
    }



}

/*
 * Describes a layout sized boardWidth by boardHeight made of carports, text labels, images, lines
 * and colored rectangles, plus a success flag and message. Carports, labels and images place
 * themselves by centerX and centerY strings with an angle. Lines and rectangles are lists of int
 * points, and RectsBean reuses LinesBean.LinepointsBean for its corners, so both share one point
 * type. Apart from CarportsBean.setType, every member is read-only.
 */
package com.garroria.bean;

import java.util.List;

public class ParkingBean {
    private List<CarportsBean> carports;
    private List<LinesBean> lines;
    /**
     * Int sizes that read 0 when absent; a caller scaling shapes by them must guard against
     * dividing by zero.
     */
    private int boardHeight;
    private int boardWidth;
    private List<ContentsBean> contents;
    private List<ImagesBean> images;
    private String message;
    private List<RectsBean> rects;
    private boolean success;

    public List<CarportsBean> getCarports() {
        return carports;
    }

    public List<LinesBean> getLines() {
        return lines;
    }

    public int getBoardHeight() {
        return boardHeight;
    }

    public int getBoardWidth() {
        return boardWidth;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getMessage() {
        return message;
    }

    public List<RectsBean> getRects() {
        return rects;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class CarportsBean {
        private String spaceId;
        private int type;
        private String sellType;
        private int height;
        private int width;
        /**
         * angle, centerX and centerY are strings here and in ImagesBean, but ContentsBean holds
         * angle as a float, so each needs its own conversion.
         */
        private String angle;
        private String centerX;
        private String centerY;
        private String rentType;
        private String spaceSellId;
        private String content;
        private String showContent;

        public String getSpaceId() {
            return spaceId;
        }

        public int getType() {
            return type;
        }

        /**
         * The only setter in ParkingBean and its nested classes, so type is the one carport value
         * code can change after loading.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getSellType() {
            return sellType;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public String getAngle() {
            return angle;
        }

        public String getCenterX() {
            return centerX;
        }

        public String getCenterY() {
            return centerY;
        }

        public String getRentType() {
            return rentType;
        }

        public String getSpaceSellId() {
            return spaceSellId;
        }

        public String getContent() {
            return content;
        }

        public String getShowContent() {
            return showContent;
        }
    }

    public static class ContentsBean {
        private String color;
        /**
         * androidFont is an int that reads 0 when absent.
         */
        private int androidFont;
        private float angle;
        private String centerX;
        private String centerY;
        private String content;

        public String getColor() {
            return color;
        }

        public int getAndroidFont() {
            return androidFont;
        }

        public float getAngle() {
            return angle;
        }

        public String getCenterX() {
            return centerX;
        }

        public String getCenterY() {
            return centerY;
        }

        public String getContent() {
            return content;
        }
    }

    public static class ImagesBean {
        private int height;
        private int width;
        private String angle;
        private String centerX;
        private String centerY;
        private String name;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public String getAngle() {
            return angle;
        }

        public String getCenterX() {
            return centerX;
        }

        public String getCenterY() {
            return centerY;
        }

        public String getName() {
            return name;
        }
    }

    public static class LinesBean {
        /**
         * A null or empty linepoints list yields a line with no points, so check before indexing.
         */
        private List<LinepointsBean> linepoints;
        private int width;

        public List<LinepointsBean> getLinepoints() {
            return linepoints;
        }

        public int getWidth() {
            return width;
        }

        public static class LinepointsBean {
            private int x;
            private int y;

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }
        }
    }

    public static class RectsBean {
        /**
         * Shares LinepointsBean with LinesBean, so any change to that class affects both lines and
         * rectangles.
         */
        private List<LinesBean.LinepointsBean> rectPoints;
        /**
         * color is text here, as in ContentsBean, and must be parsed by whoever applies it.
         */
        private String color;

        public List<LinesBean.LinepointsBean> getRectPoints() {
            return rectPoints;
        }

        public String getColor() {
            return color;
        }
    }
}

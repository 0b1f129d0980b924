/*
 * Describes a floor map drawn on a board of boardWidth by boardHeight. Spaces, texts and images
 * are placed by centre and angle, while lines and areas are placed by point lists. Every nested
 * type is Serializable, so the whole map can be passed as one extra.
 */
package com.welvevia.inpark.bean.orderbean;

import java.io.Serializable;
import java.util.List;

/**
 * The drawing of a floor map: its board size, the spaces (carports) with their state, and the texts, images, lines and areas around them. Positions and angles are texts of numbers as the map editor wrote them.
 */
public class ParkingBean implements Serializable {
    /**
     * Board size is in int units, while the elements placed on it use text or float coordinates
     * and must be parsed or cast to match.
     */
    private int boardWidth;
    private int boardHeight;
    /**
     * Any of the five lists stays null when the answer omits it, so callers check before looping.
     */
    private List<CarportsBean> carports;
    private List<ContentsBean> contents;
    private List<ImagesBean> images;
    private List<LinesBean> lines;
    private List<RectsBean> rects;

    public int getBoardWidth() {
        return boardWidth;
    }

    public int getBoardHeight() {
        return boardHeight;
    }

    public List<CarportsBean> getCarports() {
        return carports;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<LinesBean> getLines() {
        return lines;
    }

    public List<RectsBean> getRects() {
        return rects;
    }

    /**
     * A space on the map. Its type, price, time and id have setters so callers can update its
     * state without rebuilding the map.
     */
    public static class CarportsBean implements Serializable {
        private String spaceId;
        private String content;
        private String showContent;
        /**
         * type is an int and reads 0 when absent; callers change it through setType.
         */
        private int type;
        /**
         * centerX, centerY and angle are text. Float.parseFloat("12.5") gives 12.5f, and a null or
         * non-numeric text throws.
         */
        private String centerX;
        private String centerY;
        private String angle;
        /**
         * width and height are floats already, unlike the centre and angle texts beside them.
         */
        private float width;
        private float height;
        /**
         * price, time and unit are text. Only price and time have setters, so unit stays as
         * received.
         */
        private String price;
        private String time;
        private String unit;

        /**
         * The public no-argument constructor lets a space be built by callers and then filled
         * through its setters.
         */
        public CarportsBean() {
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getContent() {
            return content;
        }

        public String getShowContent() {
            return showContent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCenterX() {
            return centerX;
        }

        public String getCenterY() {
            return centerY;
        }

        public String getAngle() {
            return angle;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * A text label on the map with a colour, a font size and a centre.
     */
    public static class ContentsBean implements Serializable {
        private String content;
        private String color;
        /**
         * androidFont is a float font size set apart for Android; it reads 0 when absent.
         */
        private float androidFont;
        private String centerX;
        private String centerY;
        /**
         * Here angle is a float, while CarportsBean and ImagesBean keep angle as text; each needs
         * its own handling.
         */
        private float angle;

        public String getContent() {
            return content;
        }

        public String getColor() {
            return color;
        }

        public float getAndroidFont() {
            return androidFont;
        }

        public String getCenterX() {
            return centerX;
        }

        public String getCenterY() {
            return centerY;
        }

        public float getAngle() {
            return angle;
        }
    }

    /**
     * An image placed like a space: by name, a text centre and angle, and float width and height.
     */
    public static class ImagesBean implements Serializable {
        private String name;
        private String centerX;
        private String centerY;
        private String angle;
        private float width;
        private float height;

        public String getName() {
            return name;
        }

        public String getCenterX() {
            return centerX;
        }

        public String getCenterY() {
            return centerY;
        }

        public String getAngle() {
            return angle;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }

    /**
     * A line is one width plus a list of points; its point class is reused by RectsBean.
     */
    public static class LinesBean implements Serializable {
        private float width;
        private List<LinepointsBean> linepoints;

        public float getWidth() {
            return width;
        }

        public List<LinepointsBean> getLinepoints() {
            return linepoints;
        }

        /**
         * Points use float x and y, unlike the text centres of spaces, labels and images.
         */
        public static class LinepointsBean implements Serializable {
            private float x;
            private float y;

            public float getX() {
                return x;
            }

            public float getY() {
                return y;
            }
        }
    }

    /**
     * An area is a colour and a list of points of the same type as line points. The point count is
     * not fixed, so an area need not have four corners.
     */
    public static class RectsBean implements Serializable {
        private String color;
        /**
         * Reuses LinesBean.LinepointsBean; changing that class changes area corners too.
         */
        private List<LinesBean.LinepointsBean> rectPoints;

        public String getColor() {
            return color;
        }

        public List<LinesBean.LinepointsBean> getRectPoints() {
            return rectPoints;
        }
    }
}

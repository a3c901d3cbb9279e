package com.telletra.oilv1.bean;

import java.util.List;

/**
 * 活动列表返回数据
 */
public class Activity {

    // one page of activities
    private PageBean page;

    // no-arg constructor used by fastjson
    public Activity() {
    }

    // returns the page of activities
    public PageBean getPage() {
        return page;
    }

    // sets the page of activities
    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * 活动分页
     */
    public static class PageBean {

        // activities of this page
        private List<RowsBean> rows;

        // number of this page
        private int pageOn;

        // total number of activities
        private int total;

        // total number of pages
        private int totalPage;

        // no-arg constructor used by fastjson
        public PageBean() {
        }

        // returns the activities of this page
        public List<RowsBean> getRows() {
            return rows;
        }

        // sets the activities of this page
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        // returns the page number
        public int getPageOn() {
            return pageOn;
        }

        // sets the page number
        public void setPageOn(int pageOn) {
            this.pageOn = pageOn;
        }

        // returns the total number of activities
        public int getTotal() {
            return total;
        }

        // sets the total number of activities
        public void setTotal(int total) {
            this.total = total;
        }

        // returns the total number of pages
        public int getTotalPage() {
            return totalPage;
        }

        // sets the total number of pages
        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * 单个活动
         */
        public static class RowsBean {

            // activity title
            private String title;

            // activity picture url
            private String imgUrl;

            // no-arg constructor used by fastjson
            public RowsBean() {
            }

            // returns the activity title
            public String getTitle() {
                return title;
            }

            // sets the activity title
            public void setTitle(String title) {
                this.title = title;
            }

            // returns the picture url
            public String getImgUrl() {
                return imgUrl;
            }

            // sets the picture url
            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}

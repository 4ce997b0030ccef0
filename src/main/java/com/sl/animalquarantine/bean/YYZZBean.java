/*
 * The nested holders mirror the recognition JSON, so each field name must match its key exactly,
 * the Chinese ones included. Renaming a field stops it from being read.
 */
package com.sl.animalquarantine.bean;

/**
 * Business-licence recognition's JSON: {"words_result":{"单位名称":{"words":…},"证件编号":{"words":…}}}
 * ("无" where a field was not read).
 */
public class YYZZBean {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private Words 单位名称;
        private Words 证件编号;

        public Words get单位名称() {
            return 单位名称;
        }

        public Words get证件编号() {
            return 证件编号;
        }
    }

    public static class Words {
        /**
         * The recognised text; compare it with "无" to tell that a field was not read.
         */
        private String words;

        public String getWords() {
            return words;
        }
    }
}

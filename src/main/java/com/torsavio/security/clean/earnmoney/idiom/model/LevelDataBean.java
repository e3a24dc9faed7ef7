/*
 * Holds the nested level payload, data then conf, as public fields with bean-style getters and
 * setters. Nothing here checks or changes values. LevelConfig reads the conf's id, idiom, word,
 * posx, posy and answer lists and null-checks data and conf before it uses them.
 */
package com.torsavio.security.clean.earnmoney.idiom.model;

import java.util.ArrayList;

public class LevelDataBean{
    public LevelData data;

    public LevelData getData() {
        return data;
    }

    public void setData(LevelData data) {
        this.data = data;
    }

    /**
     * Pairs the conf with a lvl number; LevelConfig takes its level id from conf.id, not from lvl.
     */
    public static class LevelData {
        public Conf conf;
        public int lvl;

        public Conf getConf() {
            return conf;
        }

        public int getLvl() {
            return lvl;
        }

        public void setConf(Conf conf) {
            this.conf = conf;
        }

        public void setLvl(int lvl) {
            this.lvl = lvl;
        }

        /**
         * word, posx and posy are parallel lists: entry i is the word placed at column posx[i] and
         * at row posy[i] counted from the bottom. LevelConfig builds no pieces if their sizes
         * differ.
         */
        public static class Conf {
            public int id;
            public ArrayList<Integer> barrier;
            public ArrayList<String> word;
            public ArrayList<Integer> posx;
            public ArrayList<Integer> posy;
            /**
             * Indexes into word, not words: the pieces at these indexes become the ones the player
             * must place, and all others are shown on the map.
             */
            public ArrayList<Integer> answer;
            /**
             * The level's idioms, passed on unchanged through LevelConfig.getIdiomList.
             */
            public ArrayList<String> idiom;

            public ArrayList<Integer> getAnswer() {
                return answer;
            }

            public ArrayList<Integer> getBarrier() {
                return barrier;
            }

            public int getId() {
                return id;
            }

            public ArrayList<String> getIdiom() {
                return idiom;
            }

            public ArrayList<Integer> getPosx() {
                return posx;
            }

            public ArrayList<Integer> getPosy() {
                return posy;
            }

            public ArrayList<String> getWord() {
                return word;
            }

            public void setAnswer(ArrayList<Integer> answer) {
                this.answer = answer;
            }

            public void setBarrier(ArrayList<Integer> barrier) {
                this.barrier = barrier;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdiom(ArrayList<String> idiom) {
                this.idiom = idiom;
            }

            public void setPosx(ArrayList<Integer> posx) {
                this.posx = posx;
            }

            public void setPosy(ArrayList<Integer> posy) {
                this.posy = posy;
            }

            public void setWord(ArrayList<String> word) {
                this.word = word;
            }
        }
    }
}

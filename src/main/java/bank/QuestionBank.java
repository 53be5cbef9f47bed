/*
 * Builds QuestionSet objects for each topic and language from static tables of string resource
 * ids, and answers review lookups from the same tables. Each public factory passes a table and two
 * fixed numbers to questionSet, which turns every row into a QuestionData keyed by its 1-based
 * position. getReview picks the table by topic and language and reads the last three columns of
 * row key - 1. Because sets and reviews share the tables and the school bus merge, a key handed
 * out by a set finds the same row in getReview.
 */
package bank;

import java.util.HashMap;

import app.sellalin.ui.QuestionData;
import app.sellalin.ui.QuestionReview;
import app.sellalin.ui.State;
import quiz.QuestionSet;
import com.drarirel.android.app.sellalin.R;

/**
 * The app's question bank: the questions of the eight topics (0..7, the order of R.array.choices)
 * in English and Spanish, and the "see why" review of each question. Each row holds the string ids
 * of the question, its three answers, the correct answer, the manual section, the explanation and
 * the manual; a row's key is its position counted from 1. The school bus set adds the state's own
 * questions for California and New York.
 */
public final class QuestionBank {
    /**
     * Column indexes into every row; each row must hold eight ids in this order, or questionSet
     * and getReview read the wrong id or throw ArrayIndexOutOfBoundsException.
     */
    private static final int QUESTION = 0;
    private static final int FIRST_ANSWER = 1;
    private static final int SECOND_ANSWER = 2;
    private static final int THIRD_ANSWER = 3;
    /**
     * The correct column repeats the id of one of columns 1 to 3 rather than holding a position,
     * e.g. a row whose a2 id sits here marks the second answer correct.
     */
    private static final int CORRECT_ANSWER = 4;
    /**
     * Columns 5 to 7 are never copied into QuestionData; only getReview reads them.
     */
    private static final int SECTION = 5;
    private static final int EXPLANATION = 6;
    private static final int MANUAL = 7;

    /**
     * Six rows, so the general knowledge set holds keys 1 to 6; getReview reads it for topic 0 and
     * for any topic outside 1 to 7.
     */
    private static final int[][] GENERAL_KNOWLEDGE = {
            {R.string.q_gk_1, R.string.q_gk_1_a1, R.string.q_gk_1_a2, R.string.q_gk_1_a3, R.string.q_gk_1_a2, R.string.q_gk_1_section, R.string.q_gk_1_why, R.string.q_manual},
            {R.string.q_gk_2, R.string.q_gk_2_a1, R.string.q_gk_2_a2, R.string.q_gk_2_a3, R.string.q_gk_2_a3, R.string.q_gk_2_section, R.string.q_gk_2_why, R.string.q_manual},
            {R.string.q_gk_3, R.string.q_gk_3_a1, R.string.q_gk_3_a2, R.string.q_gk_3_a3, R.string.q_gk_3_a1, R.string.q_gk_3_section, R.string.q_gk_3_why, R.string.q_manual},
            {R.string.q_gk_4, R.string.q_gk_4_a1, R.string.q_gk_4_a2, R.string.q_gk_4_a3, R.string.q_gk_4_a3, R.string.q_gk_4_section, R.string.q_gk_4_why, R.string.q_manual},
            {R.string.q_gk_5, R.string.q_gk_5_a1, R.string.q_gk_5_a2, R.string.q_gk_5_a3, R.string.q_gk_5_a2, R.string.q_gk_5_section, R.string.q_gk_5_why, R.string.q_manual},
            {R.string.q_gk_6, R.string.q_gk_6_a1, R.string.q_gk_6_a2, R.string.q_gk_6_a3, R.string.q_gk_6_a2, R.string.q_gk_6_section, R.string.q_gk_6_why, R.string.q_manual}
    };

    /**
     * Rows follow the English order, so key k names the same question in either language; every
     * row cites q_manual_sp in the manual column.
     */
    private static final int[][] GENERAL_KNOWLEDGE_SPANISH = {
            {R.string.q_gk_1_sp, R.string.q_gk_1_a1_sp, R.string.q_gk_1_a2_sp, R.string.q_gk_1_a3_sp, R.string.q_gk_1_a2_sp, R.string.q_gk_1_section_sp, R.string.q_gk_1_why_sp, R.string.q_manual_sp},
            {R.string.q_gk_2_sp, R.string.q_gk_2_a1_sp, R.string.q_gk_2_a2_sp, R.string.q_gk_2_a3_sp, R.string.q_gk_2_a3_sp, R.string.q_gk_2_section_sp, R.string.q_gk_2_why_sp, R.string.q_manual_sp},
            {R.string.q_gk_3_sp, R.string.q_gk_3_a1_sp, R.string.q_gk_3_a2_sp, R.string.q_gk_3_a3_sp, R.string.q_gk_3_a1_sp, R.string.q_gk_3_section_sp, R.string.q_gk_3_why_sp, R.string.q_manual_sp},
            {R.string.q_gk_4_sp, R.string.q_gk_4_a1_sp, R.string.q_gk_4_a2_sp, R.string.q_gk_4_a3_sp, R.string.q_gk_4_a3_sp, R.string.q_gk_4_section_sp, R.string.q_gk_4_why_sp, R.string.q_manual_sp},
            {R.string.q_gk_5_sp, R.string.q_gk_5_a1_sp, R.string.q_gk_5_a2_sp, R.string.q_gk_5_a3_sp, R.string.q_gk_5_a2_sp, R.string.q_gk_5_section_sp, R.string.q_gk_5_why_sp, R.string.q_manual_sp},
            {R.string.q_gk_6_sp, R.string.q_gk_6_a1_sp, R.string.q_gk_6_a2_sp, R.string.q_gk_6_a3_sp, R.string.q_gk_6_a2_sp, R.string.q_gk_6_section_sp, R.string.q_gk_6_why_sp, R.string.q_manual_sp}
    };

    /**
     * Five rows, keys 1 to 5, read by getReview as topic 1; correct answers fall on a1, a3, a2,
     * a3, a1 in turn.
     */
    private static final int[][] COMBINATION = {
            {R.string.q_comb_1, R.string.q_comb_1_a1, R.string.q_comb_1_a2, R.string.q_comb_1_a3, R.string.q_comb_1_a1, R.string.q_comb_1_section, R.string.q_comb_1_why, R.string.q_manual},
            {R.string.q_comb_2, R.string.q_comb_2_a1, R.string.q_comb_2_a2, R.string.q_comb_2_a3, R.string.q_comb_2_a3, R.string.q_comb_2_section, R.string.q_comb_2_why, R.string.q_manual},
            {R.string.q_comb_3, R.string.q_comb_3_a1, R.string.q_comb_3_a2, R.string.q_comb_3_a3, R.string.q_comb_3_a2, R.string.q_comb_3_section, R.string.q_comb_3_why, R.string.q_manual},
            {R.string.q_comb_4, R.string.q_comb_4_a1, R.string.q_comb_4_a2, R.string.q_comb_4_a3, R.string.q_comb_4_a3, R.string.q_comb_4_section, R.string.q_comb_4_why, R.string.q_manual},
            {R.string.q_comb_5, R.string.q_comb_5_a1, R.string.q_comb_5_a2, R.string.q_comb_5_a3, R.string.q_comb_5_a1, R.string.q_comb_5_section, R.string.q_comb_5_why, R.string.q_manual}
    };

    /**
     * Same order as COMBINATION; adding or moving a row in only one of the two makes a key point
     * at different questions in each language.
     */
    private static final int[][] COMBINATION_SPANISH = {
            {R.string.q_comb_1_sp, R.string.q_comb_1_a1_sp, R.string.q_comb_1_a2_sp, R.string.q_comb_1_a3_sp, R.string.q_comb_1_a1_sp, R.string.q_comb_1_section_sp, R.string.q_comb_1_why_sp, R.string.q_manual_sp},
            {R.string.q_comb_2_sp, R.string.q_comb_2_a1_sp, R.string.q_comb_2_a2_sp, R.string.q_comb_2_a3_sp, R.string.q_comb_2_a3_sp, R.string.q_comb_2_section_sp, R.string.q_comb_2_why_sp, R.string.q_manual_sp},
            {R.string.q_comb_3_sp, R.string.q_comb_3_a1_sp, R.string.q_comb_3_a2_sp, R.string.q_comb_3_a3_sp, R.string.q_comb_3_a2_sp, R.string.q_comb_3_section_sp, R.string.q_comb_3_why_sp, R.string.q_manual_sp},
            {R.string.q_comb_4_sp, R.string.q_comb_4_a1_sp, R.string.q_comb_4_a2_sp, R.string.q_comb_4_a3_sp, R.string.q_comb_4_a3_sp, R.string.q_comb_4_section_sp, R.string.q_comb_4_why_sp, R.string.q_manual_sp},
            {R.string.q_comb_5_sp, R.string.q_comb_5_a1_sp, R.string.q_comb_5_a2_sp, R.string.q_comb_5_a3_sp, R.string.q_comb_5_a1_sp, R.string.q_comb_5_section_sp, R.string.q_comb_5_why_sp, R.string.q_manual_sp}
    };

    /**
     * Five rows, keys 1 to 5, read by getReview as topic 2.
     */
    private static final int[][] AIR_BRAKES = {
            {R.string.q_air_1, R.string.q_air_1_a1, R.string.q_air_1_a2, R.string.q_air_1_a3, R.string.q_air_1_a2, R.string.q_air_1_section, R.string.q_air_1_why, R.string.q_manual},
            {R.string.q_air_2, R.string.q_air_2_a1, R.string.q_air_2_a2, R.string.q_air_2_a3, R.string.q_air_2_a1, R.string.q_air_2_section, R.string.q_air_2_why, R.string.q_manual},
            {R.string.q_air_3, R.string.q_air_3_a1, R.string.q_air_3_a2, R.string.q_air_3_a3, R.string.q_air_3_a3, R.string.q_air_3_section, R.string.q_air_3_why, R.string.q_manual},
            {R.string.q_air_4, R.string.q_air_4_a1, R.string.q_air_4_a2, R.string.q_air_4_a3, R.string.q_air_4_a1, R.string.q_air_4_section, R.string.q_air_4_why, R.string.q_manual},
            {R.string.q_air_5, R.string.q_air_5_a1, R.string.q_air_5_a2, R.string.q_air_5_a3, R.string.q_air_5_a2, R.string.q_air_5_section, R.string.q_air_5_why, R.string.q_manual}
    };

    /**
     * Spanish counterpart of AIR_BRAKES, row for row, with the same correct answer positions.
     */
    private static final int[][] AIR_BRAKES_SPANISH = {
            {R.string.q_air_1_sp, R.string.q_air_1_a1_sp, R.string.q_air_1_a2_sp, R.string.q_air_1_a3_sp, R.string.q_air_1_a2_sp, R.string.q_air_1_section_sp, R.string.q_air_1_why_sp, R.string.q_manual_sp},
            {R.string.q_air_2_sp, R.string.q_air_2_a1_sp, R.string.q_air_2_a2_sp, R.string.q_air_2_a3_sp, R.string.q_air_2_a1_sp, R.string.q_air_2_section_sp, R.string.q_air_2_why_sp, R.string.q_manual_sp},
            {R.string.q_air_3_sp, R.string.q_air_3_a1_sp, R.string.q_air_3_a2_sp, R.string.q_air_3_a3_sp, R.string.q_air_3_a3_sp, R.string.q_air_3_section_sp, R.string.q_air_3_why_sp, R.string.q_manual_sp},
            {R.string.q_air_4_sp, R.string.q_air_4_a1_sp, R.string.q_air_4_a2_sp, R.string.q_air_4_a3_sp, R.string.q_air_4_a1_sp, R.string.q_air_4_section_sp, R.string.q_air_4_why_sp, R.string.q_manual_sp},
            {R.string.q_air_5_sp, R.string.q_air_5_a1_sp, R.string.q_air_5_a2_sp, R.string.q_air_5_a3_sp, R.string.q_air_5_a2_sp, R.string.q_air_5_section_sp, R.string.q_air_5_why_sp, R.string.q_manual_sp}
    };

    /**
     * Five rows, keys 1 to 5, read by getReview as topic 3.
     */
    private static final int[][] HAZMAT = {
            {R.string.q_haz_1, R.string.q_haz_1_a1, R.string.q_haz_1_a2, R.string.q_haz_1_a3, R.string.q_haz_1_a3, R.string.q_haz_1_section, R.string.q_haz_1_why, R.string.q_manual},
            {R.string.q_haz_2, R.string.q_haz_2_a1, R.string.q_haz_2_a2, R.string.q_haz_2_a3, R.string.q_haz_2_a1, R.string.q_haz_2_section, R.string.q_haz_2_why, R.string.q_manual},
            {R.string.q_haz_3, R.string.q_haz_3_a1, R.string.q_haz_3_a2, R.string.q_haz_3_a3, R.string.q_haz_3_a2, R.string.q_haz_3_section, R.string.q_haz_3_why, R.string.q_manual},
            {R.string.q_haz_4, R.string.q_haz_4_a1, R.string.q_haz_4_a2, R.string.q_haz_4_a3, R.string.q_haz_4_a3, R.string.q_haz_4_section, R.string.q_haz_4_why, R.string.q_manual},
            {R.string.q_haz_5, R.string.q_haz_5_a1, R.string.q_haz_5_a2, R.string.q_haz_5_a3, R.string.q_haz_5_a1, R.string.q_haz_5_section, R.string.q_haz_5_why, R.string.q_manual}
    };

    /**
     * Spanish counterpart of HAZMAT in the same order; its length must match for keys to line up.
     */
    private static final int[][] HAZMAT_SPANISH = {
            {R.string.q_haz_1_sp, R.string.q_haz_1_a1_sp, R.string.q_haz_1_a2_sp, R.string.q_haz_1_a3_sp, R.string.q_haz_1_a3_sp, R.string.q_haz_1_section_sp, R.string.q_haz_1_why_sp, R.string.q_manual_sp},
            {R.string.q_haz_2_sp, R.string.q_haz_2_a1_sp, R.string.q_haz_2_a2_sp, R.string.q_haz_2_a3_sp, R.string.q_haz_2_a1_sp, R.string.q_haz_2_section_sp, R.string.q_haz_2_why_sp, R.string.q_manual_sp},
            {R.string.q_haz_3_sp, R.string.q_haz_3_a1_sp, R.string.q_haz_3_a2_sp, R.string.q_haz_3_a3_sp, R.string.q_haz_3_a2_sp, R.string.q_haz_3_section_sp, R.string.q_haz_3_why_sp, R.string.q_manual_sp},
            {R.string.q_haz_4_sp, R.string.q_haz_4_a1_sp, R.string.q_haz_4_a2_sp, R.string.q_haz_4_a3_sp, R.string.q_haz_4_a3_sp, R.string.q_haz_4_section_sp, R.string.q_haz_4_why_sp, R.string.q_manual_sp},
            {R.string.q_haz_5_sp, R.string.q_haz_5_a1_sp, R.string.q_haz_5_a2_sp, R.string.q_haz_5_a3_sp, R.string.q_haz_5_a1_sp, R.string.q_haz_5_section_sp, R.string.q_haz_5_why_sp, R.string.q_manual_sp}
    };

    /**
     * Five rows, keys 1 to 5, read by getReview as topic 4.
     */
    private static final int[][] PASSENGER = {
            {R.string.q_pass_1, R.string.q_pass_1_a1, R.string.q_pass_1_a2, R.string.q_pass_1_a3, R.string.q_pass_1_a2, R.string.q_pass_1_section, R.string.q_pass_1_why, R.string.q_manual},
            {R.string.q_pass_2, R.string.q_pass_2_a1, R.string.q_pass_2_a2, R.string.q_pass_2_a3, R.string.q_pass_2_a3, R.string.q_pass_2_section, R.string.q_pass_2_why, R.string.q_manual},
            {R.string.q_pass_3, R.string.q_pass_3_a1, R.string.q_pass_3_a2, R.string.q_pass_3_a3, R.string.q_pass_3_a1, R.string.q_pass_3_section, R.string.q_pass_3_why, R.string.q_manual},
            {R.string.q_pass_4, R.string.q_pass_4_a1, R.string.q_pass_4_a2, R.string.q_pass_4_a3, R.string.q_pass_4_a2, R.string.q_pass_4_section, R.string.q_pass_4_why, R.string.q_manual},
            {R.string.q_pass_5, R.string.q_pass_5_a1, R.string.q_pass_5_a2, R.string.q_pass_5_a3, R.string.q_pass_5_a3, R.string.q_pass_5_section, R.string.q_pass_5_why, R.string.q_manual}
    };

    /**
     * Spanish counterpart of PASSENGER, row for row.
     */
    private static final int[][] PASSENGER_SPANISH = {
            {R.string.q_pass_1_sp, R.string.q_pass_1_a1_sp, R.string.q_pass_1_a2_sp, R.string.q_pass_1_a3_sp, R.string.q_pass_1_a2_sp, R.string.q_pass_1_section_sp, R.string.q_pass_1_why_sp, R.string.q_manual_sp},
            {R.string.q_pass_2_sp, R.string.q_pass_2_a1_sp, R.string.q_pass_2_a2_sp, R.string.q_pass_2_a3_sp, R.string.q_pass_2_a3_sp, R.string.q_pass_2_section_sp, R.string.q_pass_2_why_sp, R.string.q_manual_sp},
            {R.string.q_pass_3_sp, R.string.q_pass_3_a1_sp, R.string.q_pass_3_a2_sp, R.string.q_pass_3_a3_sp, R.string.q_pass_3_a1_sp, R.string.q_pass_3_section_sp, R.string.q_pass_3_why_sp, R.string.q_manual_sp},
            {R.string.q_pass_4_sp, R.string.q_pass_4_a1_sp, R.string.q_pass_4_a2_sp, R.string.q_pass_4_a3_sp, R.string.q_pass_4_a2_sp, R.string.q_pass_4_section_sp, R.string.q_pass_4_why_sp, R.string.q_manual_sp},
            {R.string.q_pass_5_sp, R.string.q_pass_5_a1_sp, R.string.q_pass_5_a2_sp, R.string.q_pass_5_a3_sp, R.string.q_pass_5_a3_sp, R.string.q_pass_5_section_sp, R.string.q_pass_5_why_sp, R.string.q_manual_sp}
    };

    /**
     * Five rows, keys 1 to 5, read by getReview as topic 5.
     */
    private static final int[][] DOUBLES_TRIPLES = {
            {R.string.q_dt_1, R.string.q_dt_1_a1, R.string.q_dt_1_a2, R.string.q_dt_1_a3, R.string.q_dt_1_a1, R.string.q_dt_1_section, R.string.q_dt_1_why, R.string.q_manual},
            {R.string.q_dt_2, R.string.q_dt_2_a1, R.string.q_dt_2_a2, R.string.q_dt_2_a3, R.string.q_dt_2_a2, R.string.q_dt_2_section, R.string.q_dt_2_why, R.string.q_manual},
            {R.string.q_dt_3, R.string.q_dt_3_a1, R.string.q_dt_3_a2, R.string.q_dt_3_a3, R.string.q_dt_3_a3, R.string.q_dt_3_section, R.string.q_dt_3_why, R.string.q_manual},
            {R.string.q_dt_4, R.string.q_dt_4_a1, R.string.q_dt_4_a2, R.string.q_dt_4_a3, R.string.q_dt_4_a3, R.string.q_dt_4_section, R.string.q_dt_4_why, R.string.q_manual},
            {R.string.q_dt_5, R.string.q_dt_5_a1, R.string.q_dt_5_a2, R.string.q_dt_5_a3, R.string.q_dt_5_a1, R.string.q_dt_5_section, R.string.q_dt_5_why, R.string.q_manual}
    };

    /**
     * Spanish counterpart of DOUBLES_TRIPLES in the same order.
     */
    private static final int[][] DOUBLES_TRIPLES_SPANISH = {
            {R.string.q_dt_1_sp, R.string.q_dt_1_a1_sp, R.string.q_dt_1_a2_sp, R.string.q_dt_1_a3_sp, R.string.q_dt_1_a1_sp, R.string.q_dt_1_section_sp, R.string.q_dt_1_why_sp, R.string.q_manual_sp},
            {R.string.q_dt_2_sp, R.string.q_dt_2_a1_sp, R.string.q_dt_2_a2_sp, R.string.q_dt_2_a3_sp, R.string.q_dt_2_a2_sp, R.string.q_dt_2_section_sp, R.string.q_dt_2_why_sp, R.string.q_manual_sp},
            {R.string.q_dt_3_sp, R.string.q_dt_3_a1_sp, R.string.q_dt_3_a2_sp, R.string.q_dt_3_a3_sp, R.string.q_dt_3_a3_sp, R.string.q_dt_3_section_sp, R.string.q_dt_3_why_sp, R.string.q_manual_sp},
            {R.string.q_dt_4_sp, R.string.q_dt_4_a1_sp, R.string.q_dt_4_a2_sp, R.string.q_dt_4_a3_sp, R.string.q_dt_4_a3_sp, R.string.q_dt_4_section_sp, R.string.q_dt_4_why_sp, R.string.q_manual_sp},
            {R.string.q_dt_5_sp, R.string.q_dt_5_a1_sp, R.string.q_dt_5_a2_sp, R.string.q_dt_5_a3_sp, R.string.q_dt_5_a1_sp, R.string.q_dt_5_section_sp, R.string.q_dt_5_why_sp, R.string.q_manual_sp}
    };

    /**
     * Five rows, keys 1 to 5, read by getReview as topic 6.
     */
    private static final int[][] TANK = {
            {R.string.q_tank_1, R.string.q_tank_1_a1, R.string.q_tank_1_a2, R.string.q_tank_1_a3, R.string.q_tank_1_a2, R.string.q_tank_1_section, R.string.q_tank_1_why, R.string.q_manual},
            {R.string.q_tank_2, R.string.q_tank_2_a1, R.string.q_tank_2_a2, R.string.q_tank_2_a3, R.string.q_tank_2_a1, R.string.q_tank_2_section, R.string.q_tank_2_why, R.string.q_manual},
            {R.string.q_tank_3, R.string.q_tank_3_a1, R.string.q_tank_3_a2, R.string.q_tank_3_a3, R.string.q_tank_3_a3, R.string.q_tank_3_section, R.string.q_tank_3_why, R.string.q_manual},
            {R.string.q_tank_4, R.string.q_tank_4_a1, R.string.q_tank_4_a2, R.string.q_tank_4_a3, R.string.q_tank_4_a1, R.string.q_tank_4_section, R.string.q_tank_4_why, R.string.q_manual},
            {R.string.q_tank_5, R.string.q_tank_5_a1, R.string.q_tank_5_a2, R.string.q_tank_5_a3, R.string.q_tank_5_a2, R.string.q_tank_5_section, R.string.q_tank_5_why, R.string.q_manual}
    };

    /**
     * Spanish counterpart of TANK, row for row.
     */
    private static final int[][] TANK_SPANISH = {
            {R.string.q_tank_1_sp, R.string.q_tank_1_a1_sp, R.string.q_tank_1_a2_sp, R.string.q_tank_1_a3_sp, R.string.q_tank_1_a2_sp, R.string.q_tank_1_section_sp, R.string.q_tank_1_why_sp, R.string.q_manual_sp},
            {R.string.q_tank_2_sp, R.string.q_tank_2_a1_sp, R.string.q_tank_2_a2_sp, R.string.q_tank_2_a3_sp, R.string.q_tank_2_a1_sp, R.string.q_tank_2_section_sp, R.string.q_tank_2_why_sp, R.string.q_manual_sp},
            {R.string.q_tank_3_sp, R.string.q_tank_3_a1_sp, R.string.q_tank_3_a2_sp, R.string.q_tank_3_a3_sp, R.string.q_tank_3_a3_sp, R.string.q_tank_3_section_sp, R.string.q_tank_3_why_sp, R.string.q_manual_sp},
            {R.string.q_tank_4_sp, R.string.q_tank_4_a1_sp, R.string.q_tank_4_a2_sp, R.string.q_tank_4_a3_sp, R.string.q_tank_4_a1_sp, R.string.q_tank_4_section_sp, R.string.q_tank_4_why_sp, R.string.q_manual_sp},
            {R.string.q_tank_5_sp, R.string.q_tank_5_a1_sp, R.string.q_tank_5_a2_sp, R.string.q_tank_5_a3_sp, R.string.q_tank_5_a2_sp, R.string.q_tank_5_section_sp, R.string.q_tank_5_why_sp, R.string.q_manual_sp}
    };

    /**
     * Questions shared by every state; schoolBusRows returns this array as it is for any state
     * other than California and New York, null included.
     */
    private static final int[][] SCHOOL_BUS = {
            {R.string.q_bus_1, R.string.q_bus_1_a1, R.string.q_bus_1_a2, R.string.q_bus_1_a3, R.string.q_bus_1_a2, R.string.q_bus_1_section, R.string.q_bus_1_why, R.string.q_manual},
            {R.string.q_bus_2, R.string.q_bus_2_a1, R.string.q_bus_2_a2, R.string.q_bus_2_a3, R.string.q_bus_2_a1, R.string.q_bus_2_section, R.string.q_bus_2_why, R.string.q_manual},
            {R.string.q_bus_3, R.string.q_bus_3_a1, R.string.q_bus_3_a2, R.string.q_bus_3_a3, R.string.q_bus_3_a3, R.string.q_bus_3_section, R.string.q_bus_3_why, R.string.q_manual},
            {R.string.q_bus_4, R.string.q_bus_4_a1, R.string.q_bus_4_a2, R.string.q_bus_4_a3, R.string.q_bus_4_a2, R.string.q_bus_4_section, R.string.q_bus_4_why, R.string.q_manual},
            {R.string.q_bus_5, R.string.q_bus_5_a1, R.string.q_bus_5_a2, R.string.q_bus_5_a3, R.string.q_bus_5_a1, R.string.q_bus_5_section, R.string.q_bus_5_why, R.string.q_manual}
    };

    /**
     * Shared Spanish school bus rows, merged with the Spanish state tables only.
     */
    private static final int[][] SCHOOL_BUS_SPANISH = {
            {R.string.q_bus_1_sp, R.string.q_bus_1_a1_sp, R.string.q_bus_1_a2_sp, R.string.q_bus_1_a3_sp, R.string.q_bus_1_a2_sp, R.string.q_bus_1_section_sp, R.string.q_bus_1_why_sp, R.string.q_manual_sp},
            {R.string.q_bus_2_sp, R.string.q_bus_2_a1_sp, R.string.q_bus_2_a2_sp, R.string.q_bus_2_a3_sp, R.string.q_bus_2_a1_sp, R.string.q_bus_2_section_sp, R.string.q_bus_2_why_sp, R.string.q_manual_sp},
            {R.string.q_bus_3_sp, R.string.q_bus_3_a1_sp, R.string.q_bus_3_a2_sp, R.string.q_bus_3_a3_sp, R.string.q_bus_3_a3_sp, R.string.q_bus_3_section_sp, R.string.q_bus_3_why_sp, R.string.q_manual_sp},
            {R.string.q_bus_4_sp, R.string.q_bus_4_a1_sp, R.string.q_bus_4_a2_sp, R.string.q_bus_4_a3_sp, R.string.q_bus_4_a2_sp, R.string.q_bus_4_section_sp, R.string.q_bus_4_why_sp, R.string.q_manual_sp},
            {R.string.q_bus_5_sp, R.string.q_bus_5_a1_sp, R.string.q_bus_5_a2_sp, R.string.q_bus_5_a3_sp, R.string.q_bus_5_a1_sp, R.string.q_bus_5_section_sp, R.string.q_bus_5_why_sp, R.string.q_manual_sp}
    };

    /**
     * One extra row for California, appended after the five shared rows so it takes key 6; its
     * manual column cites q_manual_ca instead of the shared manual.
     */
    private static final int[][] SCHOOL_BUS_CALIFORNIA = {
            {R.string.q_bus_ca_1, R.string.q_bus_ca_1_a1, R.string.q_bus_ca_1_a2, R.string.q_bus_ca_1_a3, R.string.q_bus_ca_1_a3, R.string.q_bus_ca_1_section, R.string.q_bus_ca_1_why, R.string.q_manual_ca}
    };

    /**
     * Spanish form of the California row, citing q_manual_ca_sp; used only when spanish is true.
     */
    private static final int[][] SCHOOL_BUS_CALIFORNIA_SPANISH = {
            {R.string.q_bus_ca_1_sp, R.string.q_bus_ca_1_a1_sp, R.string.q_bus_ca_1_a2_sp, R.string.q_bus_ca_1_a3_sp, R.string.q_bus_ca_1_a3_sp, R.string.q_bus_ca_1_section_sp, R.string.q_bus_ca_1_why_sp, R.string.q_manual_ca_sp}
    };

    /**
     * New York's single extra row, also key 6 after the five shared rows, citing q_manual_ny.
     */
    private static final int[][] SCHOOL_BUS_NEW_YORK = {
            {R.string.q_bus_ny_1, R.string.q_bus_ny_1_a1, R.string.q_bus_ny_1_a2, R.string.q_bus_ny_1_a3, R.string.q_bus_ny_1_a1, R.string.q_bus_ny_1_section, R.string.q_bus_ny_1_why, R.string.q_manual_ny}
    };

    /**
     * Spanish form of the New York row, citing q_manual_ny_sp.
     */
    private static final int[][] SCHOOL_BUS_NEW_YORK_SPANISH = {
            {R.string.q_bus_ny_1_sp, R.string.q_bus_ny_1_a1_sp, R.string.q_bus_ny_1_a2_sp, R.string.q_bus_ny_1_a3_sp, R.string.q_bus_ny_1_a1_sp, R.string.q_bus_ny_1_section_sp, R.string.q_bus_ny_1_why_sp, R.string.q_manual_ny_sp}
    };

    /**
     * No instances: every member is static.
     */
    private QuestionBank() {
    }

    /**
     * General knowledge passes 5 as questionCount and 10 as timeLimit, against 4 and 8 for every
     * other topic.
     */
    public static QuestionSet generalKnowledge() {
        return questionSet(5, 10, GENERAL_KNOWLEDGE);
    }

    /**
     * Each call builds a new map and QuestionSet; nothing is cached between calls.
     */
    public static QuestionSet generalKnowledgeSpanish() {
        return questionSet(5, 10, GENERAL_KNOWLEDGE_SPANISH);
    }

    /**
     * Combination and the topics after it all pass the same 4 and 8.
     */
    public static QuestionSet combination() {
        return questionSet(4, 8, COMBINATION);
    }

    public static QuestionSet combinationSpanish() {
        return questionSet(4, 8, COMBINATION_SPANISH);
    }

    public static QuestionSet airBrakes() {
        return questionSet(4, 8, AIR_BRAKES);
    }

    public static QuestionSet airBrakesSpanish() {
        return questionSet(4, 8, AIR_BRAKES_SPANISH);
    }

    public static QuestionSet hazmat() {
        return questionSet(4, 8, HAZMAT);
    }

    public static QuestionSet hazmatSpanish() {
        return questionSet(4, 8, HAZMAT_SPANISH);
    }

    public static QuestionSet passenger() {
        return questionSet(4, 8, PASSENGER);
    }

    public static QuestionSet passengerSpanish() {
        return questionSet(4, 8, PASSENGER_SPANISH);
    }

    public static QuestionSet doublesTriples() {
        return questionSet(4, 8, DOUBLES_TRIPLES);
    }

    public static QuestionSet doublesTriplesSpanish() {
        return questionSet(4, 8, DOUBLES_TRIPLES_SPANISH);
    }

    public static QuestionSet tank() {
        return questionSet(4, 8, TANK);
    }

    public static QuestionSet tankSpanish() {
        return questionSet(4, 8, TANK_SPANISH);
    }

    /**
     * The state decides whether a sixth, state-specific row is appended; getReview must get the
     * same state for key 6 to resolve.
     */
    public static QuestionSet schoolBus(State state) {
        return questionSet(4, 8, schoolBusRows(state, false));
    }

    /**
     * Merged the same way, but from the Spanish shared and state tables.
     */
    public static QuestionSet schoolBusSpanish(State state) {
        return questionSet(4, 8, schoolBusRows(state, true));
    }

    /**
     * The section, explanation and manual of question key (1..n) of the topic, for the "see why"
     * sheet.
     */
    public static QuestionReview getReview(int topic, int key, boolean spanish, State state) {
        int[][] rows;
        // Topic 0 and any number outside 1 to 7, negative ones too, fall to general knowledge in
        // the default branch.
        switch (topic) {
            case 1:
                rows = spanish ? COMBINATION_SPANISH : COMBINATION;
                break;
            case 2:
                rows = spanish ? AIR_BRAKES_SPANISH : AIR_BRAKES;
                break;
            case 3:
                rows = spanish ? HAZMAT_SPANISH : HAZMAT;
                break;
            case 4:
                rows = spanish ? PASSENGER_SPANISH : PASSENGER;
                break;
            case 5:
                rows = spanish ? DOUBLES_TRIPLES_SPANISH : DOUBLES_TRIPLES;
                break;
            case 6:
                rows = spanish ? TANK_SPANISH : TANK;
                break;
            case 7:
                // School bus reviews rebuild the merged rows with the given state, so key 6
                // reaches the state row; with any other state the array has five rows and key 6
                // throws ArrayIndexOutOfBoundsException.
                rows = schoolBusRows(state, spanish);
                break;
            default:
                rows = spanish ? GENERAL_KNOWLEDGE_SPANISH : GENERAL_KNOWLEDGE;
                break;
        }
        // Keys start at 1, so key 1 reads rows[0]; key 0 or a key past the table length throws
        // ArrayIndexOutOfBoundsException, e.g. key 6 against the five hazmat rows.
        int[] row = rows[key - 1];
        // Only the three review columns are returned; the question and answers come from the set's
        // QuestionData.
        return new QuestionReview(row[SECTION], row[EXPLANATION], row[MANUAL]);
    }

    private static int[][] schoolBusRows(State state, boolean spanish) {
        // The language picks the shared and state tables together, so a merged array never mixes
        // English and Spanish rows.
        int[][] common = spanish ? SCHOOL_BUS_SPANISH : SCHOOL_BUS;
        int[][] own;
        if (state == State.CALIFORNIA) {
            own = spanish ? SCHOOL_BUS_CALIFORNIA_SPANISH : SCHOOL_BUS_CALIFORNIA;
        } else if (state == State.NEW_YORK) {
            own = spanish ? SCHOOL_BUS_NEW_YORK_SPANISH : SCHOOL_BUS_NEW_YORK;
        } else {
            // Without a state table the shared array itself is returned, not a copy, so a write
            // into the result would change SCHOOL_BUS for every later call.
            return common;
        }
        // Example: five shared rows plus one California row give a six-row array, shared rows at 0
        // to 4 and the state row at 5, which is key 6.
        int[][] rows = new int[common.length + own.length][];
        System.arraycopy(common, 0, rows, 0, common.length);
        // Rows are copied as references; the inner int arrays stay shared with the static tables.
        System.arraycopy(own, 0, rows, common.length, own.length);
        return rows;
    }

    /**
     * Keys come from each row's position alone, so the map holds exactly one entry per row with no
     * gaps or duplicates.
     */
    private static QuestionSet questionSet(int questionCount, int timeLimit, int[][] rows) {
        HashMap<Integer, QuestionData> questions = new HashMap<>();
        // An empty table gives an empty map; row lengths are not checked, so a short row throws
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < rows.length; i++) {
            int[] row = rows[i];
            // Example: the third row of COMBINATION becomes key 3 with q_comb_3 as the question
            // and q_comb_3_a2 as the correct answer, and its last three columns are dropped.
            questions.put(i + 1, new QuestionData(i + 1, row[QUESTION], row[FIRST_ANSWER], row[SECOND_ANSWER],
                    row[THIRD_ANSWER], row[CORRECT_ANSWER]));
        }
        // questionCount and timeLimit pass through unchanged; nothing here relates them to the row
        // count.
        return new QuestionSet(questionCount, timeLimit, questions);
    }
}

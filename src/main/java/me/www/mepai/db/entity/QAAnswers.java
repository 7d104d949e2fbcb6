package me.www.mepai.db.entity;

/**
 * An answer being written on QuestionAnswerActivity (the screen only holds a reference to it).
 */
public class QAAnswers {
}

package ru.minoza.games.clumpsofclumps.entity;

/**
 * Тип блока.
 */
public enum BoxType {
    // Строительные блоки
    SOURCE,
    // блок получателя
    DESTINATION,
    // обычный блок
    SIMPLE,
    // лёгкий блок
    LIGHT,
    // высокоупругий блок
    ELASTIC,
    // не разрушаемый и не двигаемый статический блок
    IND_STATIC,
    // разрушаемый и не двигаемый статический блок
    STATIC,
    // динамический не разрушаемый блок
    INDESTRUCTIBLE
}

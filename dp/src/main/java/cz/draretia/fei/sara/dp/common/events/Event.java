package cz.draretia.fei.sara.dp.common.events;

/**
 * Nadtřída umožňující odvozování specializovaných typů událostí.
 */
public abstract class Event { }

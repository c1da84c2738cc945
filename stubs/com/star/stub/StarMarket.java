/*
 * Stand-in (test source, stubs/): the market that the quote servers behind the native library
 * StarMobileAndroidApi would serve. A few exchanges, commodities, contracts and plates; prices
 * move by a seeded random walk, and snapshots, depth, ticks and minute/K-line bars are all computed
 * from this state. Nothing here touches a network.
 */
package com.star.stub;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class StarMarket {
    /** Minutes of one trading day: 09:00-11:30 and 13:30-15:00, one bucket per minute. */
    static final int DAY_MINUTES = 240;
    /** Market seconds that pass per step of the push clock. */
    private static final int STEP_SECONDS = 15;
    private static final int PAST_DAYS = 20;

    static final class Commodity {
        final String no, name, exchangeNo;
        final short prec;
        final double tick;
        final float multiple;
        /** Quotes of a charged commodity are served only to a logged-in quote user. */
        final boolean charged;

        Commodity(String no, String name, String exchangeNo, int prec, double tick, float multiple, boolean charged) {
            this.no = no;
            this.name = name;
            this.exchangeNo = exchangeNo;
            this.prec = (short) prec;
            this.tick = tick;
            this.multiple = multiple;
            this.charged = charged;
        }
    }

    /** One bar (minute, or aggregated): the same fields as the 80-byte history record. */
    static final class Bar {
        long tradeDate, stamp, totalQty, position, volume;
        double open, high, low, close, settle;
    }

    /** One trade tick for the detail list. */
    static final class Tick {
        long tradeDate, stamp, totalQty, position, lastQty;
        int posChg;
        double last, buy, sell;
        long buyQty, sellQty;
    }

    static final class Contract {
        final String no, name, code;
        final Commodity commodity;
        final Random rnd;
        /** A contract listed but never traded has no quotes and no history. */
        final boolean traded;
        double preSettle, preClose, open, high, low, last, limitUp, limitDown;
        long totalQty, position, prePosition, lastQty;
        final List<Bar[]> pastDays = new ArrayList<>();
        final List<Long> pastDates = new ArrayList<>();
        final Bar[] today = new Bar[DAY_MINUTES];
        final List<Tick> ticks = new ArrayList<>();

        Contract(Commodity commodity, String month, double base, boolean traded) {
            this.commodity = commodity;
            String[] parts = commodity.no.split("\\|");
            this.no = commodity.no + "|" + month;
            this.code = parts[2] + month;
            this.name = commodity.name + month;
            this.rnd = new Random(no.hashCode());
            this.traded = traded;
            this.last = base;
        }

        double round(double price) {
            return Math.round(price / commodity.tick) * commodity.tick;
        }
    }

    final Map<String, String> exchanges = new LinkedHashMap<>();
    final Map<String, Commodity> commodities = new LinkedHashMap<>();
    final Map<String, Contract> contracts = new LinkedHashMap<>();
    /** plateNo -> {plateNo, name, parentPlateNo} */
    final Map<String, String[]> plates = new LinkedHashMap<>();
    /** plateNo -> contents {attr, code} */
    final Map<String, List<String[]>> plateContents = new LinkedHashMap<>();

    final long tradeDate;
    /** Steps of the market clock since 09:00 of the trade date. */
    private int steps;

    StarMarket(LocalDate today) {
        LocalDate day = today;
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.minusDays(1);
        }
        tradeDate = toDate(day);
        String near = day.plusMonths(1).format(DateTimeFormatter.ofPattern("yyMM"));
        String far = day.plusMonths(5).format(DateTimeFormatter.ofPattern("yyMM"));
        String unlisted = day.plusMonths(24).format(DateTimeFormatter.ofPattern("yyMM"));

        exchanges.put("ZCE", "郑州商品交易所");
        exchanges.put("DCE", "大连商品交易所");
        exchanges.put("SHFE", "上海期货交易所");
        addCommodity(new Commodity("ZCE|F|SR", "白糖", "ZCE", 0, 1, 10, false), near, 5900, far, 5850);
        addCommodity(new Commodity("DCE|F|M", "豆粕", "DCE", 0, 1, 10, false), near, 3000, far, 2950);
        addCommodity(new Commodity("SHFE|F|CU", "沪铜", "SHFE", 0, 10, 5, false), near, 77000, far, 76800);
        addCommodity(new Commodity("SHFE|F|AU", "沪金", "SHFE", 2, 0.02, 1000, true), near, 620, far, 622);
        Contract fresh = new Contract(commodities.get("SHFE|F|CU"), unlisted, 76000, false);
        contracts.put(fresh.no, fresh);

        plates.put("FOR", new String[]{"FOR", "期货", ""});
        for (String ex : exchanges.keySet()) {
            plates.put(ex, new String[]{ex, exchanges.get(ex), "FOR"});
            List<String[]> contents = new ArrayList<>();
            for (Commodity c : commodities.values()) {
                if (c.exchangeNo.equals(ex)) {
                    contents.add(new String[]{"C", c.no});
                }
            }
            plateContents.put(ex, contents);
        }
        plateContents.put("FOR", new ArrayList<>());

        List<LocalDate> past = new ArrayList<>();
        for (LocalDate d = day.minusDays(1); past.size() < PAST_DAYS; d = d.minusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                past.add(0, d);
            }
        }
        for (Contract c : contracts.values()) {
            if (c.traded) {
                buildHistory(c, past);
            }
        }
        // The day opens at 09:00 and the first hour has already traded.
        for (int i = 0; i < 60 * 60 / STEP_SECONDS; i++) {
            step();
        }
    }

    private void addCommodity(Commodity c, String near, double nearBase, String far, double farBase) {
        commodities.put(c.no, c);
        Contract a = new Contract(c, near, nearBase, true);
        Contract b = new Contract(c, far, farBase, true);
        contracts.put(a.no, a);
        contracts.put(b.no, b);
    }

    static long toDate(LocalDate d) {
        return d.getYear() * 10000L + d.getMonthValue() * 100 + d.getDayOfMonth();
    }

    /** Bucket end time of minute index i, as HHmmssSSS. */
    static long endTime(int i) {
        int minutes = i < 150 ? 9 * 60 + i + 1 : 13 * 60 + 30 + (i - 150) + 1;
        return (minutes / 60) * 10000000L + (minutes % 60) * 100000L;
    }

    static long beginTime(int i) {
        int minutes = i < 150 ? 9 * 60 + i : 13 * 60 + 30 + (i - 150);
        return (minutes / 60) * 10000000L + (minutes % 60) * 100000L;
    }

    /** One random move of a contract's price, kept inside its limits and pulled back to its mean. */
    private double move(Contract c, double from, double mean) {
        int drift = from > mean * 1.02 ? -1 : from < mean * 0.98 ? 1 : 0;
        double next = c.round(from + c.commodity.tick * (c.rnd.nextInt(5) - 2 + drift));
        return Math.max(c.limitDown, Math.min(c.limitUp, next));
    }

    private void buildHistory(Contract c, List<LocalDate> days) {
        double price = c.last;
        long position = 20000 + c.rnd.nextInt(10000);
        long total;
        c.limitUp = Double.MAX_VALUE;
        c.limitDown = 0;
        for (LocalDate d : days) {
            long date = toDate(d);
            Bar[] bars = new Bar[DAY_MINUTES];
            total = 0;
            double amount = 0;
            for (int i = 0; i < DAY_MINUTES; i++) {
                Bar b = new Bar();
                b.tradeDate = date;
                b.stamp = date * 1000000000L + endTime(i);
                b.open = b.high = b.low = price;
                for (int k = 0; k < 4; k++) {
                    price = move(c, price, c.last);
                    long qty = 1 + c.rnd.nextInt(20);
                    b.high = Math.max(b.high, price);
                    b.low = Math.min(b.low, price);
                    b.volume += qty;
                    amount += qty * price;
                    position += c.rnd.nextInt(11) - 5;
                }
                total += b.volume;
                b.close = price;
                b.totalQty = total;
                b.position = position;
                bars[i] = b;
            }
            double settle = c.round(amount / total);
            for (Bar b : bars) {
                b.settle = settle;
            }
            c.pastDays.add(bars);
            c.pastDates.add(date);
        }
        Bar lastBar = c.pastDays.get(c.pastDays.size() - 1)[DAY_MINUTES - 1];
        c.preSettle = lastBar.settle;
        c.preClose = lastBar.close;
        c.prePosition = lastBar.position;
        c.position = lastBar.position;
        c.limitUp = c.round(c.preSettle * 1.05);
        c.limitDown = c.round(c.preSettle * 0.95);
        c.last = c.preClose;
        c.open = c.high = c.low = 0;
    }

    boolean isOpen() {
        return steps < DAY_MINUTES * 60 / STEP_SECONDS;
    }

    /** Advances the market clock by one step: every traded contract trades once. */
    synchronized void step() {
        if (!isOpen()) {
            return;
        }
        int minute = steps * STEP_SECONDS / 60;
        int second = steps * STEP_SECONDS % 60;
        for (Contract c : contracts.values()) {
            if (!c.traded) {
                continue;
            }
            double price = move(c, c.last, c.preSettle);
            long qty = 1 + c.rnd.nextInt(20);
            int posChg = c.rnd.nextInt(11) - 5;
            c.last = price;
            c.lastQty = qty;
            c.totalQty += qty;
            c.position += posChg;
            if (c.open == 0) {
                c.open = c.high = c.low = price;
            }
            c.high = Math.max(c.high, price);
            c.low = Math.min(c.low, price);

            Tick t = new Tick();
            t.tradeDate = tradeDate;
            t.stamp = tradeDate * 1000000000L + beginTime(minute) + second * 1000L;
            t.totalQty = c.totalQty;
            t.position = c.position;
            t.last = price;
            t.lastQty = qty;
            t.posChg = posChg;
            t.buy = bid(c, 0);
            t.sell = ask(c, 0);
            t.buyQty = depthQty(c, 0, true);
            t.sellQty = depthQty(c, 0, false);
            c.ticks.add(t);

            Bar b = c.today[minute];
            if (b == null) {
                b = new Bar();
                b.tradeDate = tradeDate;
                b.stamp = tradeDate * 1000000000L + endTime(minute);
                b.open = b.high = b.low = price;
                c.today[minute] = b;
            }
            b.high = Math.max(b.high, price);
            b.low = Math.min(b.low, price);
            b.close = price;
            b.volume += qty;
            b.totalQty = c.totalQty;
            b.position = c.position;
            b.settle = 0;
        }
        steps++;
    }

    // ---- quotes ----

    double bid(Contract c, int level) {
        return c.round(c.last - c.commodity.tick * level);
    }

    double ask(Contract c, int level) {
        return c.round(c.last + c.commodity.tick * (level + 1));
    }

    long depthQty(Contract c, int level, boolean bid) {
        return 5 + Math.floorMod((c.no + level + bid).hashCode() + c.ticks.size() * 7, 90);
    }

    Contract contract(String no) {
        return no == null ? null : contracts.get(no);
    }

    synchronized List<Bar> todayBars(Contract c) {
        List<Bar> list = new ArrayList<>();
        for (Bar b : c.today) {
            if (b != null) {
                list.add(copy(b));
            }
        }
        return list;
    }

    /** Minute bars of one trade date (today, or one of the past days). */
    synchronized List<Bar> minuteBars(Contract c, long date) {
        if (date == tradeDate) {
            return todayBars(c);
        }
        int i = c.pastDates.indexOf(date);
        List<Bar> list = new ArrayList<>();
        if (i >= 0) {
            for (Bar b : c.pastDays.get(i)) {
                list.add(copy(b));
            }
        }
        return list;
    }

    /** Bars of the asked period, oldest first: 'M' minutes, 'H' hours, 'D' days, 'W' weeks, 'O' months. */
    synchronized List<Bar> bars(Contract c, char period, int slice) {
        List<Bar> result = new ArrayList<>();
        List<Long> dates = new ArrayList<>(c.pastDates);
        dates.add(tradeDate);
        int n = Math.max(1, slice);
        Bar current = null;
        Object currentKey = null;
        for (long date : dates) {
            List<Bar> minutes = minuteBars(c, date);
            for (int i = 0; i < minutes.size(); i++) {
                Bar m = minutes.get(i);
                LocalDate d = LocalDate.of((int) (date / 10000), (int) (date / 100 % 100), (int) (date % 100));
                Object key;
                switch (period) {
                    case 'M': key = date * 1000 + i / n; break;
                    case 'H': key = date * 1000 + i / (60 * n); break;
                    case 'D': key = date; break;
                    case 'W': key = d.get(IsoFields.WEEK_BASED_YEAR) * 100 + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR); break;
                    case 'O': key = d.getYear() * 100 + d.getMonthValue(); break;
                    default: return result;
                }
                if (!key.equals(currentKey)) {
                    current = new Bar();
                    current.open = m.open;
                    current.high = m.high;
                    current.low = m.low;
                    result.add(current);
                    currentKey = key;
                }
                current.tradeDate = m.tradeDate;
                current.stamp = period == 'M' || period == 'H' ? m.stamp : m.tradeDate * 1000000000L;
                current.high = Math.max(current.high, m.high);
                current.low = Math.min(current.low, m.low);
                current.close = m.close;
                current.volume += m.volume;
                current.totalQty = m.totalQty;
                current.position = m.position;
                current.settle = m.settle;
            }
        }
        return result;
    }

    synchronized List<Tick> ticks(Contract c) {
        return new ArrayList<>(c.ticks);
    }

    private static Bar copy(Bar b) {
        Bar r = new Bar();
        r.tradeDate = b.tradeDate;
        r.stamp = b.stamp;
        r.totalQty = b.totalQty;
        r.position = b.position;
        r.volume = b.volume;
        r.open = b.open;
        r.high = b.high;
        r.low = b.low;
        r.close = b.close;
        r.settle = b.settle;
        return r;
    }
}

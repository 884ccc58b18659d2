// Part of the database stand-in (see Driver): runs the PL/SQL subset that the library sends, a
// block with DECLARE, BEGIN ... END, assignments, IF ... THEN ... ELSE ... END IF, literals, "="
// and calls of object methods and ORDSYS functions (Media). The block is read once from left to
// right; a branch not taken is read without running, so "?" keeps its textual numbering.
package ordsys;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PlSql
{
  private static final Pattern TOKEN =
    Pattern.compile("\\s*(:=|'(?:[^']|'')*'|[A-Za-z_][\\w$#]*|\\d+(?:\\.\\d+)?|\\S)");

  private final List<String> tokens = new ArrayList<>();
  private final Map<Integer, Cell> binds;
  private final Map<String, Cell> variables = new HashMap<>();
  private int position;
  private int bindCount;

  PlSql(String sql, Map<Integer, Cell> binds)
  {
    Matcher matcher = TOKEN.matcher(sql);
    while (matcher.find())
      tokens.add(matcher.group(1));
    this.binds = binds;
  }

  void run() throws SQLException
  {
    if (accept("DECLARE"))
      while (!accept("BEGIN"))
      {
        Cell variable = new Cell(null);
        variables.put(next().toUpperCase(), variable);
        variable.type = next().toUpperCase();
        // Everything after the type, such as NOT NULL or a ":=" or DEFAULT initializer, is skipped
        // without being evaluated, so each variable starts NULL even where PL/SQL would give it
        // the initial value.
        while (!accept(";"))
          next();
      }
    else
      expect("BEGIN");
    statements(true);
    expect("END");
  }

  private void statements(boolean run) throws SQLException
  {
    while (!peek("END") && !peek("ELSE"))
      statement(run);
  }

  private void statement(boolean run) throws SQLException
  {
    if (accept("IF"))
    {
      Cell condition = expression(run);
      expect("THEN");
      boolean taken = run && Boolean.TRUE.equals(condition.value);
      statements(taken);
      if (accept("ELSE"))
        statements(run && !taken);
      expect("END");
      expect("IF");
    }
    else
    {
      Cell target = primary(run);
      if (accept(":="))
      {
        Object value = expression(run).value;
        if (run)
          target.value = Cell.copy(value, null);
      }
    }
    expect(";");
  }

  private Cell expression(boolean run) throws SQLException
  {
    Cell left = primary(run);
    if (!accept("="))
      return left;
    Cell right = primary(run);
    // Unlike PL/SQL, where a comparison with NULL yields NULL, two NULLs compare equal here and
    // NULL against a value gives false; numbers compare by value, so 1 = 1.0 is true.
    return new Cell(run ? Media.same(left.value, right.value) : null);
  }

  private Cell primary(boolean run) throws SQLException
  {
    String token = next();
    if (token.equals("?"))
      return member(binds.computeIfAbsent(++bindCount, k -> new Cell(null)), run);
    if (token.equals("("))
    {
      Cell inner = expression(run);
      expect(")");
      return inner;
    }
    if (token.startsWith("'"))
      return new Cell(token.substring(1, token.length() - 1).replace("''", "'"));
    if (Character.isDigit(token.charAt(0)))
      return new Cell(new BigDecimal(token));
    if (token.equalsIgnoreCase("TRUE") || token.equalsIgnoreCase("FALSE"))
      return new Cell(Boolean.valueOf(token));
    Cell variable = variables.get(token.toUpperCase());
    if (variable != null)
      return member(variable, run);
    StringBuilder name = new StringBuilder(token);
    while (accept("."))
      name.append('.').append(next());
    List<Cell> args = arguments(run);
    return new Cell(run ? Media.function(name.toString().toUpperCase(), args) : null);
  }

  /** Method calls on an object: var.method(args) or ?.method(args). */
  private Cell member(Cell self, boolean run) throws SQLException
  {
    while (accept("."))
    {
      String method = next();
      List<Cell> args = arguments(run);
      self = new Cell(run ? Media.method(method.toUpperCase(), self, args) : null);
    }
    return self;
  }

  private List<Cell> arguments(boolean run) throws SQLException
  {
    List<Cell> args = new ArrayList<>();
    expect("(");
    if (accept(")"))
      return args;
    do
      args.add(expression(run));
    while (accept(","));
    expect(")");
    return args;
  }

  private String next() throws SQLException
  {
    if (position == tokens.size())
      throw new SQLException("PLS: unexpected end of block");
    return tokens.get(position++);
  }

  private boolean peek(String token)
  {
    return position < tokens.size() && tokens.get(position).equalsIgnoreCase(token);
  }

  private boolean accept(String token)
  {
    if (!peek(token))
      return false;
    position++;
    return true;
  }

  private void expect(String token) throws SQLException
  {
    if (!accept(token))
      throw new SQLException("PLS: expected " + token + " at token " + position);
  }
}

/*
 * StageSources: copies src/main/java into the folder the compilers read, less the files that outside-build.txt
 * lists (one path a line, relative to src/main/java; blank lines and lines starting with # are skipped).
 * Run by exec-maven-plugin as a JDK single-file program:  java tools/StageSources.java <src> <list> <out>
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class StageSources {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]);
    Set<String> outside = new HashSet<>();
    for (String l : Files.readAllLines(list)) {
      l = l.trim();
      if (!l.isEmpty() && !l.startsWith("#")) outside.add(l);
    }
    if (Files.exists(out))
      try (Stream<Path> s = Files.walk(out)) {
        for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
      }
    int n = 0;
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    Set<String> seen = new HashSet<>();
    for (Path f : files) {
      String rel = src.relativize(f).toString().replace('\\', '/');
      seen.add(rel);
      if (outside.contains(rel)) continue;
      Path t = out.resolve(rel);
      Files.createDirectories(t.getParent());
      Files.copy(f, t);
      n++;
    }
    for (String o : outside)
      if (!seen.contains(o)) System.out.println("StageSources: outside-build.txt names a missing file: " + o);
    System.out.println("StageSources: " + n + " files staged, " + outside.size() + " outside the build");
  }
}

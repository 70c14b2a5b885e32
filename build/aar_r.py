#!/usr/bin/env python3
"""Writes the R class of each AAR library in a folder, from the R.txt the AAR carries.

A library's resources are not merged into the app here (Debian's aapt cannot read them), so its
R class only has to give each resource name an id of its own: ids are handed out per type and
name, shared across the libraries as a merge would. A styleable keeps the framework attributes
it lists and is sorted by id, as obtainStyledAttributes needs, with its index fields renumbered.

usage: aar_r.py <folder of .aar files> <source root to write into>
"""
import os
import re
import sys
import zipfile

ids = {}
types = {}


def id_for(rtype, name):
    if (rtype, name) not in ids:
        # 0x7f40xxxx and up: clear of the app's own resource types
        base = 0x7f400000 + (types.setdefault(rtype, len(types)) << 16)
        ids[(rtype, name)] = base + sum(1 for key in ids if key[0] == rtype)
    return ids[(rtype, name)]


def write_r(package, lines, out_root):
    fields = {}
    arrays = {}
    indexes = {}
    for line in lines:
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == 'int[]':
            arrays[name] = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', value)]
        elif rtype == 'styleable':
            indexes[name] = int(value, 0)
        else:
            fields.setdefault(rtype, []).append((name, id_for(rtype, name)))
    # each index field belongs to the longest styleable its name starts with
    members = {}
    for name, index in indexes.items():
        owner = max((a for a in arrays if name.startswith(a + '_')), key=len, default=None)
        if owner:
            members.setdefault(owner, {})[index] = name
    for array, values in arrays.items():
        names = members.get(array, {})
        entries = sorted((value or id_for('attr', names.get(index, '%s_%d' % (array, index))[len(array) + 1:]), index)
                         for index, value in enumerate(values))
        fields.setdefault('styleable', []).append((array, [value for value, _ in entries]))
        for position, (_, index) in enumerate(entries):
            if index in names:
                fields['styleable'].append((names[index], position))
    folder = os.path.join(out_root, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(fields):
            out.write('    public static final class %s {\n' % rtype)
            for name, value in fields[rtype]:
                if isinstance(value, list):
                    out.write('        public static int[] %s = { %s };\n' % (name, ', '.join('0x%x' % v for v in value)))
                else:
                    out.write('        public static int %s = 0x%x;\n' % (name, value))
            out.write('    }\n')
        out.write('}\n')


def main(aar_dir, out_root):
    for file in sorted(os.listdir(aar_dir)):
        if not file.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, file)) as aar:
            names = aar.namelist()
            if 'R.txt' not in names:
                continue
            lines = aar.read('R.txt').decode().splitlines()
            if not lines:
                continue
            manifest = aar.read('AndroidManifest.xml').decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            write_r(package, lines, out_root)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])

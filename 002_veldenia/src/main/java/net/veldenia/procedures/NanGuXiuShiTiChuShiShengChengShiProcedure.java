/*
 * Randomly gives an entity one of five zhuanshu ranks, then sets it up for that rank. The setup
 * covers fields on its VeldeniaModVariables.PLAYER_VARIABLES attachment, the base values of its
 * max health, attack damage and armor attributes, its current health, and six item-handler slots.
 * The only method, execute, first rolls zhuanshu with a chain of Math.random draws and stores it
 * on the attachment. It then reads that value back to pick one of five branches. Each branch
 * writes the attachment before the attributes and raises max health before setHealth; it fills
 * slots 0 to 3 from one item tag and slots 4 and 5 from a second tag.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no fields, so every call works only on the entity passed in and that entity's attachment
 * data.
 */
public class NanGuXiuShiTiChuShiShengChengShiProcedure {
    /**
     * Changes the entity in place and returns nothing. Every write below is a plain assignment,
     * attribute base set, setHealth or setStackInSlot rather than an addition, so calling it again
     * rerolls everything and overwrites the earlier rank, stats and slots 0 to 5.
     */
    public static void execute(Entity entity) {
        // A null entity returns before any random draw or attachment access, so nothing is rolled
        // or written.
        if (entity == null)
            return;
        // Roll the rank, then set stats and fill slots 0-5 from the matching item tags
        if (Math.random() <= 0.01) {
            {
                // Rank 5 is reached with a 1% chance. Each else-if below draws a fresh Math.random
                // value, so its threshold applies only to calls that failed every earlier test.
                // Overall that gives rank 4 0.99 × 0.05 = 4.95%, rank 3 0.99 × 0.95 × 0.5 ≈
                // 47.03%, rank 2 ≈ 47.03% × 0.7 ≈ 32.92%, and rank 1 the remaining ≈ 14.11%.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhuanshu = 5.0;
                _vars.markSyncDirty();
            }
        } else if (Math.random() <= 0.05) {
            {
                // The 0.05 threshold is tested on a new draw, so the overall chance here is 0.99 ×
                // 0.05 = 0.0495, not 0.05 − 0.01.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhuanshu = 4.0;
                _vars.markSyncDirty();
            }
        } else if (Math.random() <= 0.5) {
            {
                // Half of the remaining 94.05% lands here, about 47.03% of all calls, which makes
                // rank 3 the most common outcome.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhuanshu = 3.0;
                _vars.markSyncDirty();
            }
        } else if (Math.random() <= 0.7) {
            {
                // 70% of the roughly 47.03% that failed the 0.5 test lands here, about 32.92% of
                // all calls.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhuanshu = 2.0;
                _vars.markSyncDirty();
            }
        } else {
            {
                // Fallback when all four draws fail, about 14.11% of calls. Because of this else,
                // zhuanshu always holds one of 1.0 to 5.0 by the time the branches below run.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhuanshu = 1.0;
                _vars.markSyncDirty();
            }
        }
        // zhuanshu is read back from the attachment instead of a local variable. The exact double
        // comparisons hold because only the literals 1.0 to 5.0 are assigned above, and exactly
        // one of these five branches runs.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // jieduan, the zhenyuan range, the three niantou values and the two jingli values
                // are written the same way in all five branches. Only the hunpo range, the
                // attribute ranges, which sanzhao field is set and the item tags differ by rank.
                _vars.jieduan = 4.0;
                // Mth.nextInt includes both bounds, so this yields one of the 800 integers from
                // 200 to 999.
                _vars.zuida_zhenyuan = (Mth.nextInt(RandomSource.create(), 200, 999));
                // The maximum is read back through getData after it was set on _vars. getData
                // returns the same attachment object, so zhenyuan starts equal to its new maximum;
                // swapping this line with the previous one would copy the old maximum instead.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
                _vars.niantou = 200.0;
                _vars.niantou_zhida = 100.0;
                _vars.niantou_rongliang = 1000.0;
                // For rank 5 zuida_hunpo is drawn from 4000 to 5000 inclusive, and the next line
                // copies it into hunpo so it starts full, as zhenyuan does.
                _vars.zuida_hunpo = (Mth.nextInt(RandomSource.create(), 4000, 5000));
                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
                _vars.jingli = 100.0;
                _vars.zuida_jingli = 100.0;
                _vars.markSyncDirty();
            }
            // Each attribute write checks hasAttribute first, so an entity whose attribute map
            // lacks that attribute skips the write rather than calling getAttribute on it. For
            // rank 5 the max-health base is an integer from 180000 to 220000.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
                _livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 180000, 220000));
            // Rank 5 attack-damage base: an integer from 3500 to 4500 inclusive, drawn from its
            // own fresh RandomSource.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 3500, 4500));
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Only rank 5 writes sanzhao3, here 1 to 3. Rank 4 writes sanzhao2, rank 3 writes
                // sanzhao1, and ranks 2 and 1 write none of the three, so the unwritten fields
                // keep their earlier values.
                _vars.sanzhao3 = (Mth.nextInt(RandomSource.create(), 1, 3));
                _vars.markSyncDirty();
            }
            // Rank 5 armor base: 80 to 100 inclusive.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
                _livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
            // LivingEntity.setHealth clamps its argument to the current max health, so 9999999
            // fills health to whatever maximum the attribute now reports. This must follow the
            // MAX_HEALTH write above, or it would clamp to the old maximum. Entities that are not
            // living skip it.
            if (entity instanceof LivingEntity _entity)
                _entity.setHealth((float) 9999999);
            // The item-handler capability is queried with a null context and used only when it is
            // modifiable. With no handler or a read-only one, every slot write in the branch is
            // skipped. The lookup repeats for each slot, so each write stands on its own.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                // Picks a random member of the veldenia:gushiguchong5 item tag using a freshly
                // created RandomSource. When the tag has no members, the Optional is empty and
                // orElseGet falls back to air, which gives an empty stack and so clears the slot.
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                // A drawn item always goes in as a count of 1; an air stack stays empty whatever
                // its count.
                _setstack.setCount(1);
                // setStackInSlot replaces slot 0 outright, so whatever the slot held before is
                // discarded rather than merged.
                _itemHandler.setStackInSlot(0, _setstack);
            }
            // Slots 1 to 3 each repeat the gushiguchong5 draw on their own, so the same item can
            // appear in several of the first four slots.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(1, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(2, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(3, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                // Slots 4 and 5 draw from the separate veldenia:gushiguchong5_1 tag, with the same
                // fallback to air when it has no members.
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(4, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(5, _setstack);
            }
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4.0) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.jieduan = 4.0;
                _vars.zuida_zhenyuan = (Mth.nextInt(RandomSource.create(), 200, 999));
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
                _vars.niantou = 200.0;
                _vars.niantou_zhida = 100.0;
                _vars.niantou_rongliang = 1000.0;
                // Rank 4 draws zuida_hunpo from 1000 to 2000 inclusive, and hunpo again copies it
                // only after it has been written.
                _vars.zuida_hunpo = (Mth.nextInt(RandomSource.create(), 1000, 2000));
                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
                _vars.jingli = 100.0;
                _vars.zuida_jingli = 100.0;
                _vars.markSyncDirty();
            }
            // Rank 4 max-health base: 20000 to 52000 inclusive. As in every branch, the setHealth
            // call below depends on this write coming first.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
                _livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20000, 52000));
            // Rank 4 attack-damage base: 1000 to 1500 inclusive.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1500));
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // sanzhao2 is drawn from 1 to 6 inclusive; sanzhao1 and sanzhao3 are left
                // untouched in this branch.
                _vars.sanzhao2 = (Mth.nextInt(RandomSource.create(), 1, 6));
                _vars.markSyncDirty();
            }
            // Rank 4 armor base: 60 to 80 inclusive.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
                _livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 60, 80));
            // Fills health to the max-health value just written, through the clamp inside
            // setHealth.
            if (entity instanceof LivingEntity _entity)
                _entity.setHealth((float) 9999999);
            // Rank 4 fills slots 0 to 3 from veldenia:gushiguchong4, one independent draw per
            // slot.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(0, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(1, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(2, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(3, _setstack);
            }
            // Slots 4 and 5 switch to the veldenia:gushiguchong4_1 tag.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(4, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(5, _setstack);
            }
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3.0) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.jieduan = 4.0;
                _vars.zuida_zhenyuan = (Mth.nextInt(RandomSource.create(), 200, 999));
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
                _vars.niantou = 200.0;
                _vars.niantou_zhida = 100.0;
                _vars.niantou_rongliang = 1000.0;
                // Rank 3 draws zuida_hunpo from 300 to 500 inclusive, and hunpo copies it on the
                // next line.
                _vars.zuida_hunpo = (Mth.nextInt(RandomSource.create(), 300, 500));
                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
                _vars.jingli = 100.0;
                _vars.zuida_jingli = 100.0;
                _vars.markSyncDirty();
            }
            // Rank 3 max-health base: 1500 to 3000 inclusive.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
                _livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1500, 3000));
            // Rank 3 attack-damage base: 100 to 200 inclusive.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // sanzhao1 is drawn from 1 to 7 inclusive, the widest of the three sanzhao ranges;
                // only this branch writes it.
                _vars.sanzhao1 = (Mth.nextInt(RandomSource.create(), 1, 7));
                _vars.markSyncDirty();
            }
            // Rank 3 armor base: 40 to 60 inclusive.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
                _livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 60));
            // Like the other branches, this relies on the max-health write above so that the clamp
            // lands on the new maximum.
            if (entity instanceof LivingEntity _entity)
                _entity.setHealth((float) 9999999);
            // Rank 3 fills slots 0 to 3 from veldenia:gushiguchong3.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(0, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(1, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(2, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(3, _setstack);
            }
            // Slots 4 and 5 use veldenia:gushiguchong3_1.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(4, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(5, _setstack);
            }
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2.0) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.jieduan = 4.0;
                _vars.zuida_zhenyuan = (Mth.nextInt(RandomSource.create(), 200, 999));
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
                _vars.niantou = 200.0;
                _vars.niantou_zhida = 100.0;
                _vars.niantou_rongliang = 1000.0;
                // Rank 2 draws zuida_hunpo from 100 to 200 inclusive, and hunpo copies it on the
                // next line.
                _vars.zuida_hunpo = (Mth.nextInt(RandomSource.create(), 100, 200));
                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
                _vars.jingli = 100.0;
                _vars.zuida_jingli = 100.0;
                _vars.markSyncDirty();
            }
            // Rank 2 max-health base: 100 to 200 inclusive. This branch and rank 1 write no
            // sanzhao field, so the attribute writes follow one another directly.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
                _livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
            // Rank 2 attack-damage base: 15 to 30 inclusive.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
            // Rank 2 armor base: 15 to 30 inclusive, the same range as its attack damage.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
                _livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
            // Fills health to the new maximum of 100 to 200 through the setHealth clamp.
            if (entity instanceof LivingEntity _entity)
                _entity.setHealth((float) 9999999);
            // Rank 2 fills slots 0 to 3 from veldenia:gushiguchong2.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(0, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(1, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(2, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(3, _setstack);
            }
            // Slots 4 and 5 use veldenia:gushiguchong2_1.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(4, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(5, _setstack);
            }
        } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1.0) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.jieduan = 4.0;
                _vars.zuida_zhenyuan = (Mth.nextInt(RandomSource.create(), 200, 999));
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
                _vars.niantou = 200.0;
                _vars.niantou_zhida = 100.0;
                _vars.niantou_rongliang = 1000.0;
                // Rank 1 is the only branch that sets hunpo and zuida_hunpo to a fixed 100 instead
                // of a random draw. Since both are literals, writing hunpo before its maximum is
                // harmless, unlike the read-back order used for zhenyuan.
                _vars.hunpo = 100.0;
                _vars.zuida_hunpo = 100.0;
                _vars.jingli = 100.0;
                _vars.zuida_jingli = 100.0;
                _vars.markSyncDirty();
            }
            // Rank 1 max-health base: 20 to 80 inclusive; setHealth below fills health to this
            // value.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
                _livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20, 80));
            // Rank 1 attack-damage base: 1 to 10 inclusive.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
            // Rank 1 armor base: 1 to 10 inclusive.
            if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
                _livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
            // Runs after the max-health write, so health ends at the new maximum of 20 to 80.
            if (entity instanceof LivingEntity _entity)
                _entity.setHealth((float) 9999999);
            // Rank 1 fills slots 0 to 3 from veldenia:gushiguchong1.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(0, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(1, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(2, _setstack);
            }
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(3, _setstack);
            }
            // Slots 4 and 5 use veldenia:gushiguchong1_1.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(4, _setstack);
            }
            // Last slot write. No branch touches any slot above 5, so any later slots keep their
            // contents.
            if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
                ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
                        .copy();
                _setstack.setCount(1);
                _itemHandler.setStackInSlot(5, _setstack);
            }
        }
    }
}

/*
 * Sets up a newly prepared entity: it rolls a texture, a numeric id and a rank, then fills the
 * entity's PLAYER_VARIABLES attachment, combat attributes and first six inventory slots with
 * values tied to that rank. The single static method runs from top to bottom. It writes the rank
 * into zhuanshu first, and three later checks on that same field choose which block of stats and
 * items is applied. Each attachment write is followed by markSyncDirty on the same attachment.
 * Branch choices use Math.random, while numeric ranges use a new RandomSource for every draw.
 */
package net.veldenia.procedures;

import net.veldenia.entity.MaominEntity;
import net.veldenia.init.VeldeniaModItems;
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
 * Holds no state; each call works only on the entity passed in and on the global registries.
 */
public class MaominShiTiChuShiShengChengShiProcedure {
	/**
	 * Changes the entity in place and returns nothing, so callers read the rolled values back from
	 * the entity. An entity that is not a MaominEntity still gets the id, rank, stats and items;
	 * only the texture step is skipped for it.
	 */
	public static void execute(Entity entity) {
		// A null entity leaves everything untouched, since every later step dereferences it.
		if (entity == null)
			return;
		// The texture odds come from two independent draws. 20% land here, then 0.8 × 0.2 = 16%
		// take the second texture, and the remaining 0.8 × 0.8 = 64% take the default one.
		if (Math.random() <= 0.2) {
			if (entity instanceof MaominEntity _datEntSetS)
				_datEntSetS.setTexture("maomin3");
		} else {
			if (Math.random() <= 0.2) {
				if (entity instanceof MaominEntity _datEntSetS)
					_datEntSetS.setTexture("maomin2");
			} else {
				if (entity instanceof MaominEntity _datEntSetS)
					_datEntSetS.setTexture("maomin");
			}
		}
		{
			// Mth.nextInt includes both ends, so the id lies in 1..999999999. It is stored as a
			// double under the 毛民id key in persistent data. Nothing here compares it with other
			// entities, so two calls can draw the same id.
			double _setval = Mth.nextInt(RandomSource.create(), 1, 999999999);
			entity.getPersistentData().putDouble("毛民id", _setval);
		}
		// Roll the rank: 70% rank 3, 15% rank 2, 15% rank 1
		if (Math.random() <= 0.7) {
			{
				double _setval = 3;
				// Every read and write goes through the PLAYER_VARIABLES attachment on this
				// entity, even though the entity need not be a player.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else if (Math.random() <= 0.5) {
			{
				double _setval = 2;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else {
			{
				double _setval = 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// The three rank checks are separate ifs, but the rolled rank is exactly one of 3, 2 or 1,
		// and no block changes zhuanshu, so exactly one block runs per call.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
			{
				double _setval = 4;
				// Every rank writes the same jieduan of 4, the same zhenyuan cap range of
				// 200..999, and the same niantou 200, niantou_zhida 100, niantou_rongliang 1000,
				// jingli 100 and zuida_jingli 100. Only hunpo, the attributes and the items differ
				// between ranks.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// The cap must be written before the next block reads it back, so zhenyuan starts
				// full. For example, a draw of 512 sets both fields to 512.
				double _setval = Mth.nextInt(RandomSource.create(), 200, 999);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 200;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 1000;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// Rank 3 draws its hunpo cap from 300..500 and, as with zhenyuan, copies it into
				// hunpo so the entity starts at the full value.
				double _setval = Mth.nextInt(RandomSource.create(), 300, 500);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// Attribute base values are set only when the entity is living and its attribute
				// map contains that attribute; otherwise the drawn number is discarded. Rank 3
				// rolls max health in 1500..3000, attack damage in 100..200 and armor in 40..60.
				double _setval = Mth.nextInt(RandomSource.create(), 1500, 3000);
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_setval);
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 100, 200);
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
					_entity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(_setval);
			}
			{
				// sanzhao1 is written only on this rank, drawn from 1..7. Entities of rank 2 or 1
				// keep whatever value the attachment already held.
				double _setval = Mth.nextInt(RandomSource.create(), 1, 7);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 40, 60);
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ARMOR))
					_entity.getAttribute(Attributes.ARMOR).setBaseValue(_setval);
			}
			// This must come after the max health write. setHealth clamps to the current maximum,
			// so the oversized value leaves the entity at exactly its new maximum; for example,
			// health becomes 2200 after a 2200 draw.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Items are placed only when the entity exposes an item handler that can be modified
			// directly. Each slot write queries the capability again, and an entity without such a
			// handler gets its stats but no items.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				// A new stack made from one item already holds a single item, and setCount(1)
				// keeps the slot at one item.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANGLIAN_GU_3.get()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				// A random member of the named item tag is drawn. If the tag has no entries,
				// getRandomElement returns empty, and the fallback air holder puts an empty stack
				// into the slot.
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(2, _setstack);
			}
			// Slots 2 and 3 both draw from one tag, and slots 4 and 5 from another, each draw made
			// separately, so paired slots can hold the same item. Rank 3 therefore holds one fixed
			// item in slot 0 and five tag draws in slots 1 to 5.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(5, _setstack);
			}
		}
		// Rank 2 uses lower ranges than rank 3: a hunpo cap of 100..200, max health of 100..200,
		// and attack and armor of 15..30. It has no sanzhao1 roll.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
			{
				double _setval = 4;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 200, 999);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 200;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 1000;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 100, 200);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 100, 200);
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_setval);
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 15, 30);
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
					_entity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(_setval);
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 15, 30);
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ARMOR))
					_entity.getAttribute(Attributes.ARMOR).setBaseValue(_setval);
			}
			// Health is set here, after the max health write, for the same clamping reason as in
			// rank 3.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Rank 2 places two fixed items in slots 0 and 1, then two draws from one tag in slots
			// 2 and 3, and two from another tag in slots 4 and 5.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANGLIAN_GU.get()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUILIAN_GU.get()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(5, _setstack);
			}
		}
		// Rank 1 gives hunpo and its cap a flat 100 instead of a roll, with max health of 20..80
		// and attack and armor of 1..10.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
			{
				double _setval = 4;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 200, 999);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 200;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 1000;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// Both values here are fixed, so the current value can be written before its cap
				// without any read-back.
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 100;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 20, 80);
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_setval);
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 1, 10);
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
					_entity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(_setval);
			}
			{
				double _setval = Mth.nextInt(RandomSource.create(), 1, 10);
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ARMOR))
					_entity.getAttribute(Attributes.ARMOR).setBaseValue(_setval);
			}
			// As in the other ranks, health is set after the max health write, so the clamp leaves
			// the entity at its freshly rolled maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Rank 1 has no fixed items. Slots 0 to 3 draw from one tag and slots 4 and 5 from
			// another, each draw independent, so repeats within a group are possible.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _inventory) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()).copy();
				_setstack.setCount(1);
				_inventory.setStackInSlot(5, _setstack);
			}
		}
	}
}

/*
 * Copies items from a player's open container menu onto every PaiMaiHangDianYuanEntity near a
 * given point. execute checks menu slots 0 to 5 in turn. For each slot holding something other
 * than JI_PAI_1, it searches a box around (x, y, z). It then writes a copy of that stack and the
 * player's display name into the numbered fields of each such entity's PLAYER_VARIABLES data, and
 * flags that data for sync. The six slot checks are independent, so any mix of filled slots is
 * written in one call, and the menu's slots are not changed here.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.PaiMaiHangDianYuanEntity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class QueRenJiPaiProcedure {
	/**
	 * Does nothing for a null entity. Only a Player whose containerMenu implements
	 * VeldeniaModMenus.MenuAccessor can yield a non-empty stack. For any other entity every slot
	 * read falls back to ItemStack.EMPTY, whose item is air, so all six blocks are skipped and
	 * nothing is written.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Slot 0 qualifies only when its item is neither JI_PAI_1 nor air, and an empty slot
		// reports air. Example: a slot with 3 diamonds passes, while a slot with JI_PAI_1 or
		// nothing is skipped and PaiMaiHang_JiPai1 keeps whatever it held before.
		if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JI_PAI_1.get()) == false
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) == false) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// inflate(50) on a zero-size box at the centre gives a cube 100 blocks wide; e.g.
				// x = 10 covers x from -40 to 60, and the same holds for y and z. Results are
				// ordered nearest first by squared distance, and every match below receives the
				// same values whatever the order.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof PaiMaiHangDianYuanEntity) {
						// The data is written on the found entity's own PLAYER_VARIABLES
						// attachment, not on the player, so each matching entity in range holds
						// its own copy.
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// copy() stores an independent stack, so later changes to the item in slot
						// 0 do not alter the saved value.
						_vars.PaiMaiHang_JiPai1 = ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
						// The _1 field pairs the stored stack with the plain-text display name of
						// the entity that ran the procedure.
						_vars.PaiMaiHang_JiPai1_1 = entity.getDisplayName().getString();
						// Called only after both fields are set, so the flagged state covers the
						// stack and the name together.
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Same check and write as slot 0, but slot 1 maps to PaiMaiHang_JiPai2 and
		// PaiMaiHang_JiPai2_1; slot index n always feeds the fields numbered n + 1.
		if (((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JI_PAI_1.get()) == false
				&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) == false) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// Each qualifying slot repeats the entity search, so a call with all six slots
				// filled queries the area six times.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof PaiMaiHangDianYuanEntity) {
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.PaiMaiHang_JiPai2 = ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
						_vars.PaiMaiHang_JiPai2_1 = entity.getDisplayName().getString();
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Slot 2 feeds PaiMaiHang_JiPai3 and its _1 name field.
		if (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JI_PAI_1.get()) == false
				&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) == false) {
			{
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof PaiMaiHangDianYuanEntity) {
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.PaiMaiHang_JiPai3 = ((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
						_vars.PaiMaiHang_JiPai3_1 = entity.getDisplayName().getString();
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Slot 3 feeds PaiMaiHang_JiPai4 and its _1 name field.
		if (((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JI_PAI_1.get()) == false
				&& ((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) == false) {
			{
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof PaiMaiHangDianYuanEntity) {
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.PaiMaiHang_JiPai4 = ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
						_vars.PaiMaiHang_JiPai4_1 = entity.getDisplayName().getString();
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Slot 4 feeds PaiMaiHang_JiPai5 and its _1 name field.
		if (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JI_PAI_1.get()) == false
				&& ((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) == false) {
			{
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof PaiMaiHangDianYuanEntity) {
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.PaiMaiHang_JiPai5 = ((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
						_vars.PaiMaiHang_JiPai5_1 = entity.getDisplayName().getString();
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Slot 5 feeds PaiMaiHang_JiPai6 and is the last slot read; slots past index 5 are never
		// examined.
		if (((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JI_PAI_1.get()) == false
				&& ((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) == false) {
			{
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof PaiMaiHangDianYuanEntity) {
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.PaiMaiHang_JiPai6 = ((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
						_vars.PaiMaiHang_JiPai6_1 = entity.getDisplayName().getString();
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
